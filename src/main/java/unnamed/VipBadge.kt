/*
 * The small "VIP" pill next to a feature that the VIP gate guards.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters and reads its colours and type style from MaterialTheme, so the pill follows
 * whichever theme encloses it.
 */
@Composable
fun VipBadge() {
    // Background comes before padding in the modifier chain, so the secondary fill also covers the
    // 8dp by 2dp padding. RoundedCornerShape(50) means 50 percent corners, which rounds both ends
    // fully.
    Text(
        text = stringResource(R.string.monetization_vip),
        modifier = Modifier
            .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onSecondary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}
