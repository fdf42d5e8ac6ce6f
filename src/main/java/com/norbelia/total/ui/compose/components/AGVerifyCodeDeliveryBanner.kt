/*
 * Shows a rounded, tinted notice about where a verification code went. Only the exact value
 * "wechat_mp" picks the WeChat notice, and any other value, such as "WECHAT_MP", shows the SMS
 * message.
 */
package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/** Tells where the last verification code went: the WeChat official account ("wechat_mp") or SMS. */
@Composable
fun AGVerifyCodeDeliveryBanner(channel: String) {
    // The background is applied before the padding, so the tinted box also covers the 12dp and 8dp
    // inner spacing.
    Text(
        text = stringResource(
            if (channel == "wechat_mp") R.string.wechat_code_sent_to_mp_notice else R.string.send_sms_success
        ),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
