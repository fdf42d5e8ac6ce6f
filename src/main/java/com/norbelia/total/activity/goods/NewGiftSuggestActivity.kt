/*
 * Gives the user one multi-line field and a submit button, all drawn in Compose inside AGBack. The
 * typed text sits in rememberSaveable state, so it outlives a rotation, and the button hands it to
 * suggest. That method checks the text, shows the loading indicator and calls
 * AGGoodsViewModel.suggestGoods with a success callback and a failure callback. Each callback
 * dismisses the loading.
 */
package com.norbelia.total.activity.goods

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.viewmodel.AGGoodsViewModel

/** Where a logged-in user suggests a new gift for the points shop. */
class NewGiftSuggestActivity : AGBaseActivity() {
    /**
     * viewModels() scopes the model to this activity, so it survives a configuration change.
     */
    private val goodsViewModel: AGGoodsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                AGBack(title = R.string.new_gift_suggest, content = {
                    var text by rememberSaveable { mutableStateOf("") }
                    Text(stringResource(R.string.new_gift_suggest_tip), Modifier.padding(16.dp))
                    OutlinedTextField(
                        value = text, onValueChange = { text = it }, minLines = 3,
                        label = { Text(stringResource(R.string.new_gift_suggest_hint)) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    )
                    Button(onClick = { suggest(text) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.submit))
                    }
                })
            }
        }
    }

    private fun suggest(text: String) {
        // isBlank also covers whitespace-only text, so "   " shows the hint as a toast and nothing
        // is sent.
        if (text.isBlank()) return showToast(R.string.new_gift_suggest_hint)
        showLoading()
        // Only the trimmed text is sent, so "  red scarf " goes out as "red scarf".
        goodsViewModel.suggestGoods(text.trim(), {
            dismissLoading()
            showToast(R.string.new_gift_suggest_done)
            // The page finishes only on success; after a failure the page and its text stay for
            // another try.
            finish()
        }, {
            dismissLoading()
            showToast(it)
        })
    }
}
