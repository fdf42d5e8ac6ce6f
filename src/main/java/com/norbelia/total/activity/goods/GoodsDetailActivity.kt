/*
 * Shows one points-shop good and drives its exchange. onCreate reads the Goods from the intent and
 * draws its image, name, whole-number points price, stock and description. The button calls
 * exchange, which needs a successful login check before it launches the address list for a result.
 * The pickReceipt callback passes a returned Receipt to buy, which asks AGGoodsViewModel to place
 * the order and then hands the resulting order to OrderDetailActivity.
 */
package com.norbelia.total.activity.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.Receipt
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel

/**
 * One good of the points shop (extra "data"). Exchanging it asks a logged-out user to log in,
 * then for the delivery address (ReceiptListActivity), buys it with points and opens the order.
 */
class GoodsDetailActivity : AGBaseActivity() {
    private val goodsViewModel: AGGoodsViewModel by viewModels()
    /**
     * This is set in onCreate before any content is shown, and exchange and buy are reached only
     * from that content, so it is initialized by the time they use it.
     */
    private lateinit var goods: Goods

    /**
     * Registration happens as a field initializer, so it is in place before the activity starts,
     * as the result API requires. A result counts only when it is RESULT_OK and carries a Receipt
     * under "data". A cancel or a missing extra does nothing.
     */
    private val pickReceipt = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val receipt = result.data?.getSerializableExtra("data") as? Receipt
        if (result.resultCode == Activity.RESULT_OK && receipt != null) buy(receipt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast turns a missing or wrongly typed extra into null. That path shows a toast,
        // finishes, and returns before setContent runs, so goods is never read uninitialized.
        goods = intent.getSerializableExtra("data") as? Goods ?: run {
            showToast(R.string.failed_to_get_data)
            finish()
            return
        }
        setContent {
            AGThemeCompose {
                AGBack(title = R.string.goods_detail, scrollable = true, content = {
                    val context = LocalContext.current
                    val icon = AppIconUtils.getAppIcon(context)
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(goods.publicity_map).placeholder(icon).error(icon).build(),
                        contentDescription = goods.name, contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    )
                    Text(goods.name.orEmpty(), Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "${goods.lowest_price.toLong()} ${stringResource(R.string.integral)}",
                        Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold,
                    )
                    Text(stringResource(R.string.goods_stock, goods.stock), Modifier.padding(16.dp, 4.dp), fontSize = 13.sp)
                    Text(goods.description.orEmpty(), Modifier.padding(16.dp, 8.dp), fontSize = 14.sp)
                    Button(onClick = ::exchange, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.exchange_now))
                    }
                })
            }
        }
    }

    private fun exchange() {
        // Only a true result from forceLogin goes on to the address list. Otherwise nothing is
        // launched.
        if (!AGLoginManager.forceLogin(this)) return
        // The chosen address comes back through pickReceipt, not as a return value here.
        pickReceipt.launch(Intent(this, ReceiptListActivity::class.java).putExtra("showUse", true))
    }

    private fun buy(receipt: Receipt) {
        // The waiting dialog stays up until one of the two callbacks closes it.
        showLoading()
        // The good and the chosen address are sent by id, and the success callback receives the
        // created order.
        goodsViewModel.buyGoods(goods.id, receipt.id, { order ->
            dismissLoading()
            // The order travels as the "data" extra. Finishing afterwards means that going back
            // from the order page does not return to this good.
            startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("data", order))
            finish()
        }, { message ->
            dismissLoading()
            // On failure the page stays open with the message shown, so the exchange can be tried
            // again.
            showToast(message)
        })
    }
}
