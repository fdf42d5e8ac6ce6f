/*
 * Compose screen that converts a typed amount between two currencies chosen from the view model's
 * list. CurrencyScreen keeps remembered state for the source currency, the target currency, the
 * amount text and the result. DropdownSelector writes the picked currency into the MutableState it
 * is handed and then runs a callback, which recalculates inside AGVipUtils.vipFunction. Editing
 * the amount recalculates directly. A result row with a copy button appears only while the result
 * is positive.
 */
package com.norbelia.total.activity.currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import androidx.fragment.app.FragmentActivity

import com.norbelia.total.R
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.ui.AGEmpty
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.viewmodel.AGCurrencyViewModel

@Composable
fun CurrencyScreen(
    model: AGCurrencyViewModel,
    activity: FragmentActivity,
) {

    val data = model.data

    // At least three currencies are required; with two or fewer entries only AGEmpty is shown.
    AGBack(R.string.currency_conversion, content = {

        if (data.isNotEmpty() && data.size > 2) {

            // The pair starts as the first and second list entries. remember is not keyed on data,
            // so a later change to the list does not reset a selection already made.
            val fromCurrency = remember {
                mutableStateOf(model.data[0])
            }

            val toCurrency = remember {
                mutableStateOf(model.data[1])
            }

            var amountText by remember { mutableStateOf("") }
            val resultAmount: MutableState<Double> = remember {
                mutableStateOf(0.0)
            }

            // Converts via the USD rates of both currencies; unparsable input gives 0
            fun recalculate() {
                // Empty text returns early, so clearing the field leaves the last result on
                // screen. Example: a source rate of 2.0 and a target rate of 8.0 give exchangeRate
                // 4.0, so an amount of 10 yields 40.0.
                if (amountText.length > 0) {
                    val toCurrencyValue = toCurrency.value.usdExchangeRate
                    val fromCurrencyValue = fromCurrency.value.usdExchangeRate
                    val exchangeRate = toCurrencyValue / fromCurrencyValue
                    resultAmount.value = amountText.toDoubleOrNull()?.let { it * exchangeRate } ?: 0.0
                }
            }

            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

                // The timestamp comes from whichever currency is currently the source.
                Text(stringResource(R.string.currency_updated_at, fromCurrency.value.createdAt))

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // DropdownSelector has already stored the chosen currency before this callback
                    // runs, so the button label changes even when the recalculation inside
                    // vipFunction does not run.
                    DropdownSelector(
                        stringResource(R.string.from),
                        list = model.data,
                        selection = fromCurrency
                    ) {
                        AGVipUtils.vipFunction(activity) {
                            recalculate()
                        }
                    }

                    DropdownSelector(
                        stringResource(R.string.to),
                        list = model.data,
                        selection = toCurrency
                    ) {
                        AGVipUtils.vipFunction(activity) {
                            recalculate()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // amountText is assigned before recalculate runs, so the calculation reads the
                // new text rather than the previous value.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = amountText,
                    onValueChange = {
                        amountText = it
                        recalculate()
                    },
                    label = { Text(stringResource(R.string.input_currency)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),

                    )

                Spacer(modifier = Modifier.height(16.dp))


                // A result of zero or less hides the row. Input of "0" and unparsable text, which
                // both give 0.0, show nothing.
                if (resultAmount.value > 0) {


                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The Double is shown through its default toString, for example "40.0",
                        // with no rounding.
                        Text(stringResource(R.string.result) + ": " + resultAmount.value)


                        Button(
                            onClick = {
                                AGVipUtils.vipFunction(activity = activity) {
                                    // The copied text is the same unformatted string that the
                                    // screen displays.
                                    CopyTextUtils.copyTextToBoardAndShowOk(
                                        activity = activity,
                                        resultAmount.value.toString()
                                    )
                                }
                            },
                        ) {
                            Text(stringResource(R.string.copy))
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))


                }




            }

        } else {
            AGEmpty()
        }

    })

}

/**
 * Button labelled with the caption plus the current currency's name and code, opening a menu of
 * every list entry. The selection is written straight into the caller's MutableState, so both the
 * caller and this label see it.
 */
@Composable
fun DropdownSelector(
    caption: String,
    list: List<CurrencyName>,
    selection: MutableState<CurrencyName>,
    onChange: (CurrencyName) -> Unit,
) {
    // Each selector has its own expanded flag, so opening one menu does not affect the other.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        Button(
            onClick = { expanded = true },
        ) {
            Text(
                caption + ":" + selection.value.name + "(" + selection.value.code + ")",
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Menu items show only the name. On click, the state is set and the menu is closed
            // before onChange is invoked, so the callback already sees the new selection.
            list.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selection.value = item
                        expanded = false
                        onChange.invoke(item)
                    },
                ) {
                    Text(text = item.name)
                }
            }
        }
    }
}
