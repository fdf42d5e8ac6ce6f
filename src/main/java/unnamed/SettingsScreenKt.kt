/*
 * Tab 3, settings: the app's own header (this tab has no top bar), the CountdownSettings switches
 * that change what the list shows, the default reminder days, and entries to the SDK's pages that
 * nothing else in the app opens.
 */
@file:JvmName("SettingsScreenKt")

package unnamed

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.norbelia.countdown.day.model.CountdownSettings
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.activity.AGAiChatActivity
import com.norbelia.total.activity.AGChangePasswordActivity
import com.norbelia.total.activity.currency.AGCurrencyActivity
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.activity.integral.withdraw.WithDrawActivity
import com.norbelia.total.activity.jutuike.JutuikeActivity
import com.norbelia.total.activity.tts.AGTimbreListActivity

/**
 * Each change goes through updateSettings as a transform of the current CountdownSettings, not as
 * a new value, so each switch or button copies only its own field and keeps the others.
 */
@Composable
fun SettingsScreen(
    activity: FragmentActivity,
    state: CountdownState,
    updateSettings: ((CountdownSettings) -> CountdownSettings) -> Unit,
) {
    // The switches and the reminder label show this snapshot of state.settings and hold no local
    // copy, so what they display follows only what the caller passes back in state.
    val settings = state.settings
    // The scroll comes before the padding, so the 16.dp inset scrolls with the content and the SDK
    // entries further down stay reachable on short screens.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.settings_title), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        SwitchRow(stringResource(R.string.settings_include_start_day), settings.includeStartDay) { on ->
            updateSettings { it.copy(includeStartDay = on) }
        }
        SwitchRow(stringResource(R.string.settings_lunar_subtitle), settings.showLunarSubtitle) { on ->
            updateSettings { it.copy(showLunarSubtitle = on) }
        }
        // The label takes weight 1f, so the two buttons keep their own size at the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.settings_remind_days, settings.defaultRemindDays), modifier = Modifier.weight(1f))
            // coerceAtLeast(0) keeps the count from going negative: from 3 a tap gives 2, and from
            // 0 it stays 0. The value is read from the transform's argument, not from the settings
            // captured above.
            OutlinedButton(onClick = { updateSettings { it.copy(defaultRemindDays = (it.defaultRemindDays - 1).coerceAtLeast(0)) } }) { Text("-") }
            // Each tap adds one to the value the transform receives; this code sets no upper
            // limit.
            OutlinedButton(onClick = { updateSettings { it.copy(defaultRemindDays = it.defaultRemindDays + 1) } }) { Text("+") }
        }
        // Separates the settings that change the countdown list from the entries to the SDK's own
        // pages.
        HorizontalDivider()
        // Each entry starts its page as a new activity on top of the hosting FragmentActivity with
        // an explicit Intent, and no result comes back to this screen.
        SdkEntry(stringResource(R.string.account_and_safe)) { activity.startActivity(Intent(activity, AGAccountAndSafeActivity::class.java)) }
        SdkEntry(stringResource(R.string.change_password)) { activity.startActivity(Intent(activity, AGChangePasswordActivity::class.java)) }
        SdkEntry(stringResource(R.string.title_bonus_exchange)) { activity.startActivity(Intent(activity, GiftExchangeActivity::class.java)) }
        SdkEntry(stringResource(R.string.with_draw)) { activity.startActivity(Intent(activity, WithDrawActivity::class.java)) }
        SdkEntry(stringResource(R.string.currency_conversion)) { activity.startActivity(Intent(activity, AGCurrencyActivity::class.java)) }
        SdkEntry(stringResource(R.string.jutuike_all_coupons)) { activity.startActivity(Intent(activity, JutuikeActivity::class.java)) }
        SdkEntry(stringResource(R.string.ag_tts_timbre_select)) { activity.startActivity(Intent(activity, AGTimbreListActivity::class.java)) }
        SdkEntry(stringResource(R.string.ai_chat_title)) { activity.startActivity(Intent(activity, AGAiChatActivity::class.java)) }
        SdkEntry(stringResource(R.string.about)) { activity.startActivity(Intent(activity, AGAboutActivity::class.java)) }
    }
}

/** A row that opens one of the SDK's pages. */
@Composable
private fun SdkEntry(label: String, onClick: () -> Unit) {
    // The clickable comes before the padding, so the whole padded row takes the tap, not just the
    // text.
    Text(
        label,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * The Switch only reports the new value through onChange and keeps no state of its own, so it
 * moves only when a later composition passes a new checked value.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
