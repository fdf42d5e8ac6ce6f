/*
 * Shows the points balance over a list of point records, both read from one IntegralRecords held
 * in Compose state, so assigning a new value redraws the screen. The boolean extra read in
 * onCreate picks the title and is passed to every load. Loading happens in onResume rather than
 * onCreate, so coming back from an order, or from a login, reloads the list. When
 * AGLoginManager.forceLogin returns false, nothing is requested.
 */
package com.norbelia.total.activity.integral

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.bean.IntegralRecords
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.viewmodel.AGIntegralViewModel

/**
 * The points balance and its records, newest first, or only the withdrawals when opened with
 * "withdraw". A record of an exchange opens its order.
 */
class IntegralActivity : AGBaseActivity() {
    private val integralViewModel: AGIntegralViewModel by viewModels()
    /**
     * Starts from a default IntegralRecords until the first load returns; a failed load only
     * toasts and leaves the last value in place.
     */
    private val records = mutableStateOf(IntegralRecords())
    private var withdrawOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawOnly = intent.getBooleanExtra("withdraw", false)
        setContent {
            AGThemeCompose {
                AGBack(title = if (withdrawOnly) R.string.withdraw_history else R.string.title_integral_information, content = {
                    Text(stringResource(R.string.integral_balance) + " " + records.value.integral, Modifier.padding(16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    LazyColumn(Modifier.fillMaxWidth()) {
                        // Keying by id keeps each row's identity across reloads; LazyColumn
                        // requires the ids in one list to be unique.
                        items(records.value.records, key = { it.id }) { record ->
                            val order = record.order
                            Row(
                                Modifier.fillMaxWidth().clickable(enabled = order != null) {
                                    startActivity(Intent(this@IntegralActivity, OrderDetailActivity::class.java).putExtra("data", order))
                                }.padding(16.dp, 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) gives the title and time the leftover width, pushing
                                // the amount to the right edge.
                                Column(Modifier.weight(1f)) {
                                    Text(record.title)
                                    Text(record.time, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                                // Only positive amounts get a sign added: 50 shows as "+50", -30
                                // keeps its own "-30", and 0 shows as "0".
                                Text(if (record.integral > 0) "+${record.integral}" else record.integral.toString(), fontWeight = FontWeight.Bold)
                            }
                            HorizontalDivider()
                        }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AGLoginManager.forceLogin(this)) return
        integralViewModel.getRecords(withdrawOnly, { records.value = it }, { showToast(it) })
    }
}
