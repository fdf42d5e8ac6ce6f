/*
 * Shows an order's shipping details. The order is read from the intent, and the page draws the
 * courier, the tracking number and each trace from an Express held in Compose state. The page is
 * drawn first from an empty Express; AGReceiptViewModel is then asked for the real one, and
 * replacing the state value redraws the page.
 */
package com.norbelia.total.activity.express

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.Express
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGReceiptViewModel

/** Where the parcel of an order (extra "data") is: courier, tracking number and tracking steps. */
class ExpressActivity : AGBaseActivity() {
    private val receiptViewModel: AGReceiptViewModel by viewModels()
    /**
     * The default Express is shown until the request returns. Because it is Compose state,
     * assigning value recomposes the page.
     */
    private val express = mutableStateOf(Express())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast turns a missing or wrongly typed extra into null. That path shows a toast,
        // finishes, and returns before setContent or any request runs.
        val order = intent.getSerializableExtra("data") as? GoodsOrder ?: run {
            showToast(R.string.failed_to_get_data)
            finish()
            return
        }
        setContent {
            AGThemeCompose {
                AGBack(title = R.string.view_logistics, scrollable = true, content = {
                    val value = express.value
                    Text(stringResource(R.string.express_s) + ": " + value.courier_company, Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), fontWeight = FontWeight.Bold)
                    Text(stringResource(R.string.express_no_s) + ": " + value.tracking_number, Modifier.padding(horizontal = 16.dp))
                    value.traces.forEach { trace ->
                        HorizontalDivider(Modifier.padding(top = 12.dp))
                        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                            Text(trace.text)
                            Text(trace.time, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                })
            }
        }
        // The waiting dialog opens before the request, and both callbacks close it first, so it
        // goes away on success and on failure alike.
        showLoading()
        // The request is keyed by the order's id and runs again whenever onCreate runs, such as
        // after recreation. On failure the message is shown and the empty Express stays on screen.
        receiptViewModel.getExpress(order.id, {
            dismissLoading()
            express.value = it
        }, {
            dismissLoading()
            showToast(it)
        })
    }
}
