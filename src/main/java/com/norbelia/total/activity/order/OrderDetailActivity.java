/*
 * Shows one GoodsOrder passed in the "data" extra as a Compose screen: a top bar whose title
 * follows the order status, then four cards for status, receipt address, goods and order info.
 * onCreate checks login and the extra, then builds the activity-level actions once inside
 * onCreate$lambda$0$0: back, buy again, confirm receipt and open express tracking. It passes them
 * into OrderDetailScreen, which keeps the status and the four receipt fields as remembered state
 * shared by every card. Buy again and confirm receipt go through AGGoodsViewModel. Changing the
 * address launches ReceiptListActivity for a result and commits the pick through
 * AGReceiptViewModel. Each network action calls showLoading first and dismissLoading in both its
 * success and its error callback.
 */
package com.norbelia.total.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.receipt.ReceiptListActivity;
import com.norbelia.total.bean.Goods;
import com.norbelia.total.bean.GoodsList;
import com.norbelia.total.bean.GoodsOrder;
import com.norbelia.total.bean.Receipt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGLoginManager;
import com.norbelia.total.utils.AppIconUtils;
import com.norbelia.total.utils.CopyTextUtils;
import com.norbelia.total.utils.ToastUtilKt;
import com.norbelia.total.viewmodel.AGGoodsViewModel;
import com.norbelia.total.viewmodel.AGReceiptViewModel;

import java.io.Serializable;

import coil.request.ImageRequest;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import unnamed.AppBarKt;
import unnamed.ArrangementKt;
import unnamed.BackgroundKt;
import unnamed.ButtonDefaults;
import unnamed.CardDefaults;
import unnamed.Clickables;
import unnamed.ColorKt;
import unnamed.ColorSchemeKt;
import unnamed.DpUnit;
import androidx.compose.material3.IconButtonKt;
import unnamed.IconKt;
import unnamed.Paddings;
import unnamed.RoundedCornerShapeKt;
import unnamed.ScaffoldKt;
import unnamed.SingletonAsyncImageKt;
import unnamed.SizeKt;
import unnamed.SurfaceKt;
import unnamed.TextKt;
import unnamed.TopAppBarDefaults;
import unnamed.Updater;

/**
 * The only fields are the two view model delegates. Order status and receipt data live in
 * composition slots inside OrderDetailScreen, so they survive recomposition but are rebuilt from
 * the intent's order when the composition is recreated.
 */
public final class OrderDetailActivity extends Hilt_OrderDetailActivity {
    public static final int $stable = AGBaseActivity.$stable;

    /**
     * Read through getMAGGoodsViewModel(). The three producers all read from this activity: its
     * view model store, its default factory and, because the extras producer gets null, its
     * default creation extras.
     */
    private final Lazy mAGGoodsViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AGGoodsViewModel.class), new GoodsViewModelStoreProducer(this), new GoodsViewModelFactoryProducer(this), new GoodsViewModelExtrasProducer(null, this));

    /**
     * Built the same way as the goods delegate and read through getMAGReceiptViewModel(); it is
     * used only to commit a newly chosen receipt address for this order.
     */
    private final Lazy mAGReceiptViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AGReceiptViewModel.class), new ReceiptViewModelStoreProducer(this), new ReceiptViewModelFactoryProducer(this), new ReceiptViewModelExtrasProducer(null, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the extra is read. Its return value is not checked, so the rest of onCreate
        // goes on either way.
        AGLoginManager.INSTANCE.forceLogin(this);
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // instanceof is false for both a missing extra and an extra of another type, so both cases
        // land in the failure branch below.
        GoodsOrder goodsOrder = serializableExtra instanceof GoodsOrder ? (GoodsOrder) serializableExtra : null;
        if (goodsOrder == null) {
            ToastUtilKt.showToast(getString(R.string.failed_to_get_data));
            // Finishing without setting content means no composition is ever created for a bad
            // intent.
            finish();
        } else {
            // The content lambda captures this activity and the non-null order. Every
            // recomposition of the root goes through composeContent with the composer and changed
            // bits it receives.
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-290835302, true, (Function2) (childComposer, childChanged) -> composeContent(this, goodsOrder, (Composer) childComposer, (Integer) childChanged)));
        }
    }

    /**
     * Root content. composer.shouldExecute decides from the changed bits whether the body must run; when it
     * returns false, composer.skipToGroupEnd() skips it and the previous output stays.
     */
    public static Unit composeContent(OrderDetailActivity activity, GoodsOrder goodsOrder, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-290835302, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.onCreate.<anonymous> (OrderDetailActivity.kt:96)");
            }
            // Wraps the screen in AGThemeCompose so every theme lookup below (MaterialTheme.INSTANCE.getColorScheme(composer,
            // 6)) sees the app theme; the inner lambda is themedContent.
            AGThemeComponentsKt.AGThemeCompose(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1634609851, true, (Function2) (childComposer, childChanged) -> themedContent(activity, goodsOrder, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Thin entry point so the lambda in composeContent can reach the private onCreate$lambda$0$0
     * that builds the callbacks.
     */
    public static Unit themedContent(OrderDetailActivity activity, GoodsOrder goodsOrder, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, goodsOrder, composer, changed);
    }

    /**
     * Builds the whole screen from the order and the callbacks. It first folds per-parameter
     * change bits into dirty and may skip the body through composer.skipToGroupEnd(). Otherwise it remembers
     * the status and the four receipt strings seeded from the order and registers the
     * receipt-picker launcher. It then picks the title from the status and emits a scaffold with
     * the top bar and renderOrderContent. Last, it hands composer.endRestartGroup()'s scope a lambda that reruns
     * it with the same arguments.
     */
    private final void OrderDetailScreen(GoodsOrder goodsOrder, Function0 onBack, Function1 onBuyAgain, Function2 onConfirmReceipt, Function1 onExpressClick, Function2 onExtraAction, Composer parent, int changed) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(1071126619);
        // For every parameter whose bits in changed are still zero, the composer is asked whether
        // that argument differs from the last call. The higher bit of its group is set if so, the
        // lower if not. For onBack, for example, a changed lambda adds 32 and an unchanged one
        // adds 16.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(goodsOrder) : composer.changedInstance(goodsOrder)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBuyAgain) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfirmReceipt) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onExpressClick) ? 16384 : 8192;
        }
        // The activity itself takes part in the change bits, in the group at 0x180000: 1048576 if
        // it changed, 524288 if not.
        if ((0x180000 & changed) == 0) {
            dirty |= ((changed & 0x200000) == 0 ? composer.changed(this) : composer.changedInstance(this)) ? 1048576 : 524288;
        }
        // When composer.shouldExecute returns false for the folded bits, nothing below runs and the screen
        // keeps its last output. The restart registration after the if/else still happens.
        if (!composer.shouldExecute((0x82493 & dirty) != 533650, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1071126619, dirty, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen (OrderDetailActivity.kt:159)");
            }
            Object statusSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The status is read from goodsOrder.getStatus() only when the slot still holds the
            // empty marker companion.getEmpty(), that is on first composition. Later changes come from
            // writeStatus, not from the order object.
            if (statusSlot == companion.getEmpty()) {
                statusSlot = SnapshotIntStateKt.mutableIntStateOf(goodsOrder.getStatus());
                composer.updateRememberedValue(statusSlot);
            }
            MutableIntState status = (MutableIntState) statusSlot;
            Object nameSlot = composer.rememberedValue();
            if (nameSlot == companion.getEmpty()) {
                String receipt_name = goodsOrder.getReceipt_name();
                // Null receipt fields become "", so the contact and address lines built later
                // never contain the text "null" that string concatenation would produce.
                nameSlot = SnapshotStateKt.mutableStateOf(receipt_name == null ? "" : receipt_name, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nameSlot);
            }
            MutableState receiptName = (MutableState) nameSlot;
            Object phoneSlot = composer.rememberedValue();
            if (phoneSlot == companion.getEmpty()) {
                String receipt_phone = goodsOrder.getReceipt_phone();
                phoneSlot = SnapshotStateKt.mutableStateOf(receipt_phone == null ? "" : receipt_phone, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(phoneSlot);
            }
            MutableState receiptPhone = (MutableState) phoneSlot;
            Object areaSlot = composer.rememberedValue();
            if (areaSlot == companion.getEmpty()) {
                String receipt_area = goodsOrder.getReceipt_area();
                areaSlot = SnapshotStateKt.mutableStateOf(receipt_area == null ? "" : receipt_area, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(areaSlot);
            }
            MutableState receiptArea = (MutableState) areaSlot;
            Object addressSlot = composer.rememberedValue();
            if (addressSlot == companion.getEmpty()) {
                String receipt_address = goodsOrder.getReceipt_address();
                if (receipt_address == null) {
                    receipt_address = "";
                }
                // Like name, phone and area, the address holder is created once per composition.
                // Only the commit success path in onCommitReceiptSuccess overwrites it.
                addressSlot = SnapshotStateKt.mutableStateOf(receipt_address, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(addressSlot);
            }
            MutableState receiptAddress = (MutableState) addressSlot;
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            // the result callback is recreated when the activity or the order changed
            int invalid = ((0x380000 & dirty) != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(this)) ? 0 : 1)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(goodsOrder)) ? 0 : 1);
            Object resultSlot = composer.rememberedValue();
            // Otherwise the callback stored on first composition is reused. It captures the four
            // MutableState holders, which stay the same objects across recompositions, so a later result
            // still updates the current screen.
            if (invalid != 0 || resultSlot == companion.getEmpty()) {
                resultSlot = (Function1) result -> onReceiptPicked(this, goodsOrder, receiptName, receiptPhone, receiptArea, receiptAddress, (ActivityResult) result);
                composer.updateRememberedValue(resultSlot);
            }
            // receiptLauncher comes from ActivityResultRegistryKt.rememberLauncherForActivityResult with the contract and the callback. The
            // change-address button in receiptCard hands it the ReceiptListActivity intent, and
            // the result comes back into onReceiptPicked.
            ManagedActivityResultLauncher receiptLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultSlot, composer, 0);
            int statusValue = readStatus(status);
            // Title from the remembered status: 1 gives to_be_delivered, 2 gives pending_receipt,
            // and 3 or any other value gives completed. After a confirmation sets the status to 3,
            // the title switches from pending_receipt to completed.
            int titleRes = statusValue != 1 ? statusValue != 2 ? statusValue != 3 ? R.string.completed : R.string.completed : R.string.pending_receipt
                    : R.string.to_be_delivered;
            // The top bar lambda captures only titleRes and onBack; renderScaffold draws it.
            Function2 topBar = ComposableLambdaKt.rememberComposableLambda(-1127730145, true, (Function2) (childComposer, childChanged) -> renderScaffold(titleRes, onBack, (Composer) childComposer, (Integer) childChanged), composer, 54);
            long background = ColorSchemeKt.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            // Scaffold gets the top bar, the theme background colour and a content lambda. That
            // lambda receives the padding value PaddingValues and forwards it, with all remembered state and
            // callbacks, to renderOrderContent.
            ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, background, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-34592214, true, (Function3) (padding, childComposer, childChanged) -> renderOrderContent(onBuyAgain, goodsOrder, titleRes, status, this, receiptLauncher, receiptName, receiptPhone, receiptArea, receiptAddress, onConfirmReceipt, onExpressClick, (PaddingValues) padding, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 805306416, 445);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // composer.endRestartGroup() can return null, in which case no restart lambda is registered. The lambda
        // passes the original changed, which renderOrderDetailScreen ORs with 1 before calling
        // OrderDetailScreen again.
        if (scope != null) {
            scope.updateScope((childComposer, childChanged) -> renderOrderDetailScreen(this, goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, onExtraAction, changed, (Composer) childComposer, (Integer) childChanged));
        }
    }

    public static Unit renderOrderDetailScreen(OrderDetailActivity activity, GoodsOrder goodsOrder, Function0 onBack, Function1 onBuyAgain, Function2 onConfirmReceipt, Function1 onExpressClick, Function2 onExtraAction, int changed, Composer composer, int childChanged) {
        // changed | 1 goes through updateChangedFlags before being passed back in as the changed bits.
        activity.OrderDetailScreen(goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, onExtraAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Top bar content: TopAppBar gets a title slot (topBarTitle) and a navigation slot
     * (topBarNavigation) and is coloured from the theme's surface colour through topAppBarColors.
     */
    public static Unit renderScaffold(int titleRes, Function0 onBack, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1127730145, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous> (OrderDetailActivity.kt:205)");
            }
            AppBarKt.TopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1109755173, true, (Function2) (childComposer, childChanged) -> topBarTitle(titleRes, (Composer) childComposer, (Integer) childChanged), composer, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(425641497, true, (Function2) (childComposer, childChanged) -> topBarNavigation(onBack, (Composer) childComposer, (Integer) childChanged), composer, 54),
                    null, 0.0F, null, TopAppBarDefaults.INSTANCE.topAppBarColors(ColorSchemeKt.getSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, 0L, 0L, 0L, 0L, composer, 1572864, 62), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the remembered status as an int through MutableIntState.getIntValue(). Each card calls it again at the point
     * of use, so every card follows a status change.
     */
    private static final int readStatus(MutableIntState state) {
        return state.getIntValue();
    }

    /**
     * Getter and setter pairs for the receipt holders: name, phone, area and address. The setters
     * are called only from the commit success path.
     */
    private static final String readReceiptArea(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeReceiptArea(MutableState state, String value) {
        state.setValue(value);
    }

    private static final String readReceiptAddress(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeReceiptAddress(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Entry point for the result callback stored in OrderDetailScreen; it forwards to
     * OrderDetailScreen$lambda$15$0.
     */
    public static Unit onReceiptPicked(OrderDetailActivity activity, GoodsOrder goodsOrder, MutableState receiptName, MutableState receiptPhone, MutableState receiptArea, MutableState receiptAddress, ActivityResult result) {
        return OrderDetailScreen$lambda$15$0(activity, goodsOrder, receiptName, receiptPhone, receiptArea, receiptAddress, result);
    }

    private static final Unit OrderDetailScreen$lambda$15$0(OrderDetailActivity activity, GoodsOrder goodsOrder, MutableState receiptName, MutableState receiptPhone, MutableState receiptArea, MutableState receiptAddress, ActivityResult result) {
        // Only Activity.RESULT_OK goes on. A cancelled picker, a result without data, or a "data"
        // extra that is not a Receipt does nothing and shows no loading.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Serializable serializableExtra = data != null ? data.getSerializableExtra("data") : null;
            Receipt receipt = serializableExtra instanceof Receipt ? (Receipt) serializableExtra : null;
            if (receipt != null) {
                // showLoading runs before the commit call, and both callbacks passed below dismiss
                // it.
                activity.showLoading();
                // Commits the picked receipt for this order's id. The on-screen holders change
                // only in the success callback, so a failed commit leaves the old address
                // displayed.
                activity.getMAGReceiptViewModel().commitOrderReceipt(goodsOrder.getId(), receipt.getName(), receipt.getPhone(), receipt.getProvince_city_district(), receipt.getAddress(), () -> onCommitReceiptSuccess(activity, receipt, receiptName, receiptPhone, receiptArea, receiptAddress), error -> onCommitReceiptError(activity, (String) error));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Commit success: dismisses loading, writes all four picked values into the holders, which
     * redraws the receipt card, then passes modify_success to showToast.
     */
    private static final Unit onCommitReceiptSuccess(OrderDetailActivity activity, Receipt receipt, MutableState receiptName, MutableState receiptPhone, MutableState receiptArea, MutableState receiptAddress) {
        activity.dismissLoading();
        writeReceiptName(receiptName, receipt.getName());
        writeReceiptPhone(receiptPhone, receipt.getPhone());
        writeReceiptArea(receiptArea, receipt.getProvince_city_district());
        writeReceiptAddress(receiptAddress, receipt.getAddress());
        ToastUtilKt.showToast(R.string.modify_success);
        return Unit.INSTANCE;
    }

    public static Unit onCommitReceiptError(OrderDetailActivity activity, String message) {
        return OrderDetailScreen$lambda$15$0$0$1(activity, message);
    }

    /**
     * Commit failure: dismisses loading and passes the error text to showToast. The receipt holders
     * are left untouched.
     */
    private static final Unit OrderDetailScreen$lambda$15$0$0$1(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        ToastUtilKt.showToast(message);
        return Unit.INSTANCE;
    }

    /**
     * Title text of the top bar: the resolved titleRes string at size 18, with the theme's onSurface
     * colour and the weight from FontWeight.Companion.getBold().
     */
    private static final Unit OrderDetailScreen$lambda$16$0(int titleRes, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1109755173, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous> (OrderDetailActivity.kt:207)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(titleRes, composer, 0), null, ColorSchemeKt.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigation slot: IconButton gets onBack as its click handler, which in this screen is the lambda
     * that finishes the activity.
     */
    private static final Unit OrderDetailScreen$lambda$16$1(Function0 onBack, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(425641497, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous> (OrderDetailActivity.kt:215)");
            }
            IconButtonKt.IconButton(onBack, null, false, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$352513595$anguo(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Status card body: a row with an icon on a rounded surface, then a column holding the status
     * title and a one-line description.
     */
    private static final Unit OrderDetailScreen$lambda$17$0$0(int titleRes, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1991962814, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:246)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Each layout node below is emitted the same way. Compute the policy, key hash, locals
            // and materialized modifier, and call ComposablesKt.invalidApplier() when composer.getApplier() is null. Then
            // composer.startReusableNode() opens the node, built with the factory when composer.getInserting() is true and
            // reused through useNode() otherwise, and its fields are written through Updater. A
            // later composer.endNode() closes each startReusableNode() in reverse order.
            Modifier rowModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), DpUnit.dp(16.0F));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 rowFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer);
            Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RoundedCornerShape iconShape = RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(10.0F));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // Icon surface with corner radius 10, filled with the theme's primary colour; the icon
            // itself is a shared lambda from ComposableSingletons$OrderDetailActivityKt.
            SurfaceKt.Surface(null, iconShape, ColorSchemeKt.getPrimary(theme.getColorScheme(composer, 6)), 0L, 0.0F, 0.0F, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1390706141$anguo(), composer, 12582912, 121);
            // Fixed 14 width gap between the icon surface and the text column.
            SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(14.0F)), composer, 6);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 columnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextKt.Text(title, null, ColorSchemeKt.getOnPrimaryContainer(theme.getColorScheme(composer, 6)), null, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            SpacerKt.Spacer(SizeKt.height(modifier, DpUnit.dp(2.0F)), composer, 6);
            int statusValue = readStatus(status);
            String description;
            // Description by status: 1 gives wait_delivery_desc, 2 gives delivering_desc, and
            // anything else gives completed_desc. Each branch opens its own group key through
            // composer.startReplaceGroup and closes it with endReplaceGroup, so each branch keeps its own slots.
            if (statusValue != 1) {
                if (statusValue != 2) {
                    composer.startReplaceGroup(1328030044);
                    description = StringResources_androidKt.stringResource(R.string.order_status_completed_desc, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1328026909);
                    description = StringResources_androidKt.stringResource(R.string.order_status_delivering_desc, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1328023776);
                description = StringResources_androidKt.stringResource(R.string.order_status_wait_delivery_desc, composer, 0);
                composer.endReplaceGroup();
            }
            long descriptionSize = TextUnitKt.getSp(12);
            // Description uses the same onPrimaryContainer colour as the title at alpha 0.8, size 12.
            TextKt.Text(description, null, ColorKt.copy$default(ColorSchemeKt.getOnPrimaryContainer(theme.getColorScheme(composer, 6)), 0.8F, 0.0F, 0.0F, 0.0F, 14, null), null, descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // The first endNode() closes the text column and the second closes the row opened above.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Receipt card body: a column holding a row (location icon, "name, phone", a weighted spacer
     * and, while the status is 1, a change button) followed by the indented address line.
     */
    private static final Unit OrderDetailScreen$lambda$17$0$1(OrderDetailActivity activity, ManagedActivityResultLauncher receiptLauncher, MutableState receiptName, MutableState receiptPhone, MutableIntState status, MutableState receiptArea, MutableState receiptAddress, ColumnScope scope, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1600013675, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:296)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), DpUnit.dp(16.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer);
            Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector icon = LocationOnKt.getLocationOn(Icons.INSTANCE.getDefault());
            MaterialTheme theme = MaterialTheme.INSTANCE;
            long iconTint = ColorSchemeKt.getPrimary(theme.getColorScheme(composer, 6));
            IconKt.Icon(icon, null, SizeKt.size(modifier, DpUnit.dp(20.0F)), iconTint, composer, 432, 0);
            SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(8.0F)), composer, 6);
            // Joins the remembered name and phone with ", ". Name "A" and phone "1" give "A, 1",
            // and two empty fields give ", ".
            String contact = readReceiptName(receiptName) + ", " + readReceiptPhone(receiptPhone);
            long contactSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextKt.Text(contact, null, ColorSchemeKt.getOnSurface(theme.getColorScheme(composer, 6)), null, contactSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            // The weight-1 spacer takes the row's free width and pushes the change button to the
            // end.
            SpacerKt.Spacer(rowScope.weight(modifier, 1.0F, true), composer, 0);
            // The address can be changed here only while the status is 1. For status 2 or 3 an
            // empty group is opened instead so the slot layout stays stable.
            if (readStatus(status) == 1) {
                composer.startReplaceGroup(1073816826);
                // The click lambda is rebuilt when the activity or the launcher changes identity;
                // otherwise the stored one is reused.
                boolean changedKeys = composer.changedInstance(activity) | composer.changedInstance(receiptLauncher);
                Object changeSlot = composer.rememberedValue();
                if (changedKeys || changeSlot == Composer.Companion.getEmpty()) {
                    changeSlot = (Function0) () -> openReceiptPicker(activity, receiptLauncher);
                    composer.updateRememberedValue(changeSlot);
                }
                ButtonKt.OutlinedButton((Function0) changeSlot, null, false, RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(14.0F)), null, null, null, Paddings.PaddingValues(DpUnit.dp(10.0F), DpUnit.dp(2.0F)), null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_597109020$anguo(), composer, 817889280, 374);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1074792241);
                composer.endReplaceGroup();
            }
            composer.endNode();
            SpacerKt.Spacer(SizeKt.height(modifier, DpUnit.dp(6.0F)), composer, 6);
            // Area and address joined by one space; with both empty the line is a single space.
            String address = readReceiptArea(receiptArea) + " " + readReceiptAddress(receiptAddress);
            long addressSize = TextUnitKt.getSp(13);
            long lineHeight = TextUnitKt.getSp(18);
            long addressColor = ColorSchemeKt.getOnSurfaceVariant(theme.getColorScheme(composer, 6));
            // Start padding 28 equals the 20 icon plus the 8 spacer, so the address lines up under
            // the contact text.
            TextKt.Text(address, Paddings.paddingEdges(modifier, DpUnit.dp(28.0F), 0.0F, 0.0F, 0.0F, 14, null), addressColor, null, addressSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 24624, 48, 260072);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens ReceiptListActivity with "showUse" true through the launcher. The pick returns to
     * onReceiptPicked, not to onActivityResult.
     */
    private static final Unit openReceiptPicker(OrderDetailActivity activity, ManagedActivityResultLauncher receiptLauncher) {
        Intent intent = new Intent(activity, ReceiptListActivity.class);
        intent.putExtra("showUse", true);
        receiptLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    /**
     * Click handler of the whole goods card; it hands the order to onBuyAgain, the same action as
     * the buy-again button.
     */
    private static final Unit onGoodsCardClick(Function1 onBuyAgain, GoodsOrder goodsOrder) {
        onBuyAgain.invoke(goodsOrder);
        return Unit.INSTANCE;
    }

    /**
     * Goods card body: a row with the goods image and a detail column (name, optional sub name,
     * price row), then an action row whose buttons depend on the status.
     */
    private static final Unit OrderDetailScreen$lambda$17$0$3(GoodsOrder goodsOrder, Function2 onConfirmReceipt, Function1 onExpressClick, Function1 onBuyAgain, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1733600586, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:361)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), DpUnit.dp(16.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer);
            Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object iconSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The app icon is fetched once per slot and reused on every recomposition instead of
            // on each pass.
            if (iconSlot == companion.getEmpty()) {
                iconSlot = AppIconUtils.INSTANCE.getAppIcon(context);
                composer.updateRememberedValue(iconSlot);
            }
            Drawable appIcon = (Drawable) iconSlot;
            // the app icon serves as placeholder and error image of the goods picture
            ImageRequest imageRequest = new ImageRequest.Builder(context).data(goodsOrder.getGoods_icon_key()).crossfade(true).placeholder(appIcon).error(appIcon).build();
            String name = goodsOrder.getName();
            ContentScale contentScale = ContentScale.Companion.getCrop();
            // Image box of 72 clipped with corner radius 10; background gives it the theme's surfaceVariant colour
            // behind the picture.
            Modifier imageModifier = ClipKt.clip(SizeKt.size(modifier, DpUnit.dp(72.0F)), RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(10.0F)));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            SingletonAsyncImageKt.AsyncImage(imageRequest, name, BackgroundKt.background$default(imageModifier, ColorSchemeKt.getSurfaceVariant(theme.getColorScheme(composer, 6)), null, 2, null), null, null, null, contentScale, 0.0F, null, 0, false, null, composer, 1572864, 0, 4024);
            SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(14.0F)), composer, 6);
            Modifier detailModifier = rowScope.weight(modifier, 1.0F, true);
            MeasurePolicy detailPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            int detailKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap detailLocals = composer.getCurrentCompositionLocalMap();
            Modifier detailMaterialized = ComposedModifierKt.materializeModifier(composer, detailModifier);
            Function0 detailFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(detailFactory);
            } else {
                composer.useNode();
            }
            Composer detailUpdater = Updater.constructor(composer);
            Updater.set(detailUpdater, detailPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(detailUpdater, detailLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(detailUpdater, detailKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(detailUpdater, detailMaterialized, uiNode.getSetModifier());
            String goodsName = goodsOrder.getName();
            // A null goods name is shown as "" rather than "null".
            String title = goodsName == null ? "" : goodsName;
            long titleSize = TextUnitKt.getSp(15);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight titleWeight = fontWeights.getBold();
            TextKt.Text(title, null, ColorSchemeKt.getOnSurface(theme.getColorScheme(composer, 6)), null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 1597440, 24576, 245674);
            CharSequence sub_name = goodsOrder.getSub_name();
            // The sub name row and its 4 spacer appear only when sub_name is non-null and
            // non-empty; otherwise an empty group keeps the slots aligned.
            if (sub_name != null && sub_name.length() != 0) {
                composer.startReplaceGroup(-1291814889);
                SpacerKt.Spacer(SizeKt.height(modifier, DpUnit.dp(4.0F)), composer, 6);
                String subName = goodsOrder.getSub_name();
                long subNameSize = TextUnitKt.getSp(12);
                TextKt.Text(subName, null, ColorSchemeKt.getOnSurfaceVariant(theme.getColorScheme(composer, 6)), null, subNameSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24576, 24576, 245738);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1291368024);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeKt.height(modifier, DpUnit.dp(6.0F)), composer, 6);
            Modifier priceModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy pricePolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), alignment.getCenterVertically(), composer, 54);
            int priceKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap priceLocals = composer.getCurrentCompositionLocalMap();
            Modifier priceMaterialized = ComposedModifierKt.materializeModifier(composer, priceModifier);
            Function0 priceFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(priceFactory);
            } else {
                composer.useNode();
            }
            Composer priceUpdater = Updater.constructor(composer);
            Updater.set(priceUpdater, pricePolicy, uiNode.getSetMeasurePolicy());
            Updater.set(priceUpdater, priceLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(priceUpdater, priceKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(priceUpdater, priceMaterialized, uiNode.getSetModifier());
            // Price row: the integral_ label, a space, then deal_integral, for example label plus
            // " 100". The count on the other side reads "x 2" for a count of 2.
            String integral = StringResources_androidKt.stringResource(R.string.integral_, composer, 0) + " " + goodsOrder.getDeal_integral();
            long integralSize = TextUnitKt.getSp(14);
            FontWeight integralWeight = fontWeights.getBold();
            TextKt.Text(integral, null, ColorSchemeKt.getPrimary(theme.getColorScheme(composer, 6)), null, integralSize, null, integralWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            String count = "x " + goodsOrder.getCount();
            long countSize = TextUnitKt.getSp(13);
            TextKt.Text(count, null, ColorSchemeKt.getOnSurfaceVariant(theme.getColorScheme(composer, 6)), null, countSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // These three endNode() calls close the price row, the detail column and the image row, in
            // that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(SizeKt.height(modifier, DpUnit.dp(14.0F)), composer, 6);
            Modifier actionsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(arrangement.getEnd(), alignment.getCenterVertically(), composer, 54);
            int actionsKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            Function0 actionsFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(actionsFactory);
            } else {
                composer.useNode();
            }
            Composer actionsUpdater = Updater.constructor(composer);
            Updater.set(actionsUpdater, actionsPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(actionsUpdater, actionsLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(actionsUpdater, actionsKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(actionsUpdater, actionsMaterialized, uiNode.getSetModifier());
            // Confirm receipt is offered only at status 2. Once confirmation succeeds the status
            // becomes 3 and the button disappears on the next recomposition.
            if (readStatus(status) == 2) {
                composer.startReplaceGroup(1046879379);
                // The confirm lambda is rebuilt when onConfirmReceipt or the order changes; the
                // same rule applies to the express and buy-again lambdas below.
                boolean confirmChanged = composer.changed(onConfirmReceipt) | composer.changedInstance(goodsOrder);
                Object confirmSlot = composer.rememberedValue();
                if (confirmChanged || confirmSlot == companion.getEmpty()) {
                    confirmSlot = (Function0) () -> onConfirmReceiptClick(onConfirmReceipt, goodsOrder, status);
                    composer.updateRememberedValue(confirmSlot);
                }
                ButtonKt.Button((Function0) confirmSlot, null, false, RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), ButtonDefaults.INSTANCE.buttonColors(ColorSchemeKt.getPrimary(theme.getColorScheme(composer, 6)), ColorSchemeKt.getOnPrimary(theme.getColorScheme(composer, 6)), 0L, 0L, composer, 24576, 12), null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$1982480750$anguo(), composer, 805306368, 486);
                SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(10.0F)), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1047976841);
                composer.endReplaceGroup();
            }
            // The express button is shown for status 2 and 3; status 1 gets an empty group.
            if (readStatus(status) != 2 && readStatus(status) != 3) {
                composer.startReplaceGroup(1048727785);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1048073344);
                boolean expressChanged = composer.changed(onExpressClick) | composer.changedInstance(goodsOrder);
                Object expressSlot = composer.rememberedValue();
                if (expressChanged || expressSlot == companion.getEmpty()) {
                    expressSlot = (Function0) () -> onViewLogisticsClick(onExpressClick, goodsOrder);
                    composer.updateRememberedValue(expressSlot);
                }
                ButtonKt.OutlinedButton((Function0) expressSlot, null, false, RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), null, null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1906531947$anguo(), composer, 805306368, 502);
                SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(10.0F)), composer, 6);
                composer.endReplaceGroup();
            }
            // Buy again has no status condition and is shown for every order.
            boolean buyAgainChanged = composer.changed(onBuyAgain) | composer.changedInstance(goodsOrder);
            Object buyAgainSlot = composer.rememberedValue();
            if (buyAgainChanged || buyAgainSlot == companion.getEmpty()) {
                buyAgainSlot = (Function0) () -> onBuyAgainClick(onBuyAgain, goodsOrder);
                composer.updateRememberedValue(buyAgainSlot);
            }
            ButtonKt.OutlinedButton((Function0) buyAgainSlot, null, false, RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), null, null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$477379111$anguo(), composer, 805306368, 502);
            // Closes the action row and then the card column.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onConfirmReceiptClick(Function2 onConfirmReceipt, GoodsOrder goodsOrder, MutableIntState status) {
        // Passes the order together with a completion that sets the status to 3. confirmReceipt
        // runs that completion only from onReceiptConfirmed, so a failed confirmation leaves the
        // status unchanged.
        onConfirmReceipt.invoke(goodsOrder, (Function0) () -> markReceiptConfirmed(status));
        return Unit.INSTANCE;
    }

    private static final Unit markReceiptConfirmed(MutableIntState status) {
        // Writing 3 into the remembered status updates the title, the status description, the
        // buttons and the order-info rows together.
        writeStatus(status, 3);
        return Unit.INSTANCE;
    }

    private static final Unit onViewLogisticsClick(Function1 onExpressClick, GoodsOrder goodsOrder) {
        onExpressClick.invoke(goodsOrder);
        return Unit.INSTANCE;
    }

    private static final Unit onBuyAgainClick(Function1 onBuyAgain, GoodsOrder goodsOrder) {
        onBuyAgain.invoke(goodsOrder);
        return Unit.INSTANCE;
    }

    /**
     * Order info card: a column with 10 spacing under the order_info_title heading. It shows the
     * order number and pay type rows for every status, then the other meta rows, each filtered on
     * a non-empty value and, for some, the status.
     */
    private static final Unit OrderDetailScreen$lambda$17$0$4(OrderDetailActivity activity, GoodsOrder goodsOrder, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1867187497, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:495)");
            }
            Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), DpUnit.dp(16.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(DpUnit.dp(10.0F)), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            String title = StringResources_androidKt.stringResource(R.string.order_info_title, composer, 0);
            long titleSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextKt.Text(title, null, ColorSchemeKt.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), null, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            String orderNoLabel = StringResources_androidKt.stringResource(R.string.order_no_s, composer, 0);
            String out_trade_no = goodsOrder.getOut_trade_no();
            // A null out_trade_no becomes "", and OrderMetaRow then shows no copy button for it.
            activity.OrderMetaRow(orderNoLabel, out_trade_no == null ? "" : out_trade_no, true, composer, 384, 0);
            // Pay type is the fixed integral string. defaults 4 marks copyable as not passed, so
            // no copy button is shown.
            activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.pay_type_s, composer, 0), StringResources_androidKt.stringResource(R.string.integral, composer, 0), false, composer, 0, 4);
            CharSequence courier_company = goodsOrder.getCourier_company();
            // Courier company and tracking number appear only when non-empty and the status is 2
            // or 3, so they are hidden before delivery.
            if (courier_company != null && courier_company.length() != 0 && (readStatus(status) == 2 || readStatus(status) == 3)) {
                composer.startReplaceGroup(-2102754117);
                activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.express_s, composer, 0), goodsOrder.getCourier_company(), false, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2102519633);
                composer.endReplaceGroup();
            }
            CharSequence tracking_number = goodsOrder.getTracking_number();
            if (tracking_number != null && tracking_number.length() != 0 && (readStatus(status) == 2 || readStatus(status) == 3)) {
                composer.startReplaceGroup(-2102356728);
                activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.express_no_s, composer, 0), goodsOrder.getTracking_number(), true, composer, 384, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2102073233);
                composer.endReplaceGroup();
            }
            CharSequence created_time = goodsOrder.getCreated_time();
            // Creation time depends only on being non-empty, not on status.
            if (created_time != null && created_time.length() != 0) {
                composer.startReplaceGroup(-2101960486);
                activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.create_time_s, composer, 0), goodsOrder.getCreated_time(), false, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2101725041);
                composer.endReplaceGroup();
            }
            CharSequence develivery_time = goodsOrder.getDevelivery_time();
            if (develivery_time != null && develivery_time.length() != 0 && (readStatus(status) == 2 || readStatus(status) == 3)) {
                composer.startReplaceGroup(-2101563531);
                activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.delivery_time_s, composer, 0), goodsOrder.getDevelivery_time(), false, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2101323281);
                composer.endReplaceGroup();
            }
            CharSequence transaction_time = goodsOrder.getTransaction_time();
            // Transaction time needs status 3, so it appears right after a successful confirmation
            // if the order object already has a non-empty value.
            if (transaction_time != null && transaction_time.length() != 0 && readStatus(status) == 3) {
                composer.startReplaceGroup(-2101184463);
                activity.OrderMetaRow(StringResources_androidKt.stringResource(R.string.transaction_time_s, composer, 0), goodsOrder.getTransaction_time(), false, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2100940369);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final void writeStatus(MutableIntState state, int value) {
        // Status setter used by the confirm completion; it writes through setIntValue.
        state.setIntValue(value);
    }

    private static final String readReceiptName(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeReceiptName(MutableState state, String value) {
        state.setValue(value);
    }

    private static final String readReceiptPhone(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeReceiptPhone(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * One label/value line: a label, an 8 gap, a value with weight 1 filling the rest of the row,
     * and an optional 24 copy icon. The defaults bit 4 means copyable was not passed and is forced
     * to false.
     */
    private final void OrderMetaRow(String label, String value, boolean copyable, Composer parent, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parent.startRestartGroup(-2093479701);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        // Example: the pay type call passes defaults 4, so bits 0x180 are set without asking the
        // composer and copyable becomes false in the body, whatever was passed.
        int copyableDefault = defaults & 4;
        if (copyableDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(copyable) ? 256 : 128;
        }
        if (!composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (copyableDefault != 0) {
                copyable = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2093479701, dirty, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderMetaRow (OrderDetailActivity.kt:572)");
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 rowFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer);
            Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long labelSize = TextUnitKt.getSp(13);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TextKt.Text(label, null, ColorSchemeKt.getOnSurfaceVariant(theme.getColorScheme(composer, 6)), null, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x6000, 0, 262122);
            SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.dp(8.0F)), composer, 6);
            long valueSize = TextUnitKt.getSp(13);
            long valueColor = ColorSchemeKt.getOnSurface(theme.getColorScheme(composer, 6));
            TextKt.Text(value, rowScope.weight(modifier, 1.0F, true), valueColor, null, valueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x6000, 0, 262120);
            // The copy icon needs both copyable and a non-empty value, so a copyable order number
            // that was null and became "" gets no icon.
            if (copyable && value.length() > 0) {
                composer.startReplaceGroup(-1858533835);
                // (dirty & 0x70) == 32 means value was reported changed. The lambda is then
                // rebuilt so it copies the new text, not the text captured earlier.
                boolean copyChanged = composer.changedInstance(context) | (dirty & 0x70) == 32;
                Object copySlot = composer.rememberedValue();
                if (copyChanged || copySlot == Composer.Companion.getEmpty()) {
                    copySlot = (Function0) () -> copyMetaValue(context, value);
                    composer.updateRememberedValue(copySlot);
                }
                IconButtonKt.IconButton((Function0) copySlot, SizeKt.size(modifier, DpUnit.dp(24.0F)), false, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1715141560$anguo(), composer, 1572912, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1857951469);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Copies copyable into a local for the restart lambda; the original changed and
            // defaults are passed back unchanged.
            boolean copyableValue = copyable;
            scope.updateScope((childComposer, childChanged) -> renderOrderMetaRow(this, label, value, copyableValue, changed, defaults, (Composer) childComposer, (Integer) childChanged));
        }
    }

    /**
     * Copies the value through CopyTextUtils, then passes copy_success to showToast.
     */
    private static final Unit copyMetaValue(Context context, String value) {
        CopyTextUtils.INSTANCE.copyTextToBoard(context, value);
        ToastUtilKt.showToast(R.string.copy_success);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the receipt card lambda in renderOrderContent; it forwards to
     * OrderDetailScreen$lambda$17$0$1.
     */
    public static Unit receiptCard(OrderDetailActivity activity, ManagedActivityResultLauncher receiptLauncher, MutableState receiptName, MutableState receiptPhone, MutableIntState status, MutableState receiptArea, MutableState receiptAddress, ColumnScope scope, Composer composer, int changed) {
        return OrderDetailScreen$lambda$17$0$1(activity, receiptLauncher, receiptName, receiptPhone, status, receiptArea, receiptAddress, scope, composer, changed);
    }

    /**
     * Success callback of queryGoodsDetail. A main goods id of 0 is treated as removed goods and
     * produces the goods_removed message. Any other id opens GoodsDetailActivity with the main
     * goods under "data".
     */
    public static Unit onGoodsQueried(OrderDetailActivity activity, GoodsList goodsList) {
        activity.dismissLoading();
        Goods main = goodsList.getMain();
        if (main.getId() == 0L) {
            ToastUtilKt.showToast(activity.getString(R.string.goods_removed));
        } else {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("data", main);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Failure callback of confirmOrder: dismisses loading and shows the message. The order object
     * and the remembered status stay as they were.
     */
    public static Unit onConfirmError(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        ToastUtilKt.showToast(message);
        return Unit.INSTANCE;
    }

    public static Unit statusCard(int titleRes, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        return OrderDetailScreen$lambda$17$0$0(titleRes, status, scope, composer, changed);
    }

    /**
     * Restart entry for OrderMetaRow: reruns it with changed | 1 through updateChangedFlags and the original
     * defaults.
     */
    public static Unit renderOrderMetaRow(OrderDetailActivity activity, String label, String value, boolean copyable, int changed, int defaults, Composer composer, int childChanged) {
        activity.OrderMetaRow(label, value, copyable, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit renderOrderContent(Function1 onBuyAgain, GoodsOrder goodsOrder, int titleRes, MutableIntState status, OrderDetailActivity activity, ManagedActivityResultLauncher receiptLauncher, MutableState receiptName, MutableState receiptPhone, MutableState receiptArea, MutableState receiptAddress, Function2 onConfirmReceipt, Function1 onExpressClick, PaddingValues padding, Composer composer, int changed) {
        // Only the padding argument takes part in the change check here; the captured values come
        // from the enclosing composition.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34592214, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous> (OrderDetailActivity.kt:230)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The content column fills the space, applies the scaffold padding before the verticalScroll
            // modifier and adds 16 inner padding. Its children are spaced 14 apart.
            Modifier contentModifier = Paddings.padding(androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F), padding), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), DpUnit.dp(16.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(DpUnit.dp(14.0F)), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            Modifier statusModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            RoundedCornerShape cardShape = RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F));
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // Status card: full width, corner radius 16, background the theme's primaryContainer colour at alpha
            // 0.5. Unlike the other three cards it gets no elevation argument.
            CardKt.Card(statusModifier, cardShape, cardDefaults.cardColors(ColorKt.copy$default(ColorSchemeKt.getPrimaryContainer(theme.getColorScheme(composer, 6)), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, 0L, composer, 24576, 14), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1991962814, true, (Function3) (scope, childComposer, childChanged) -> statusCard(titleRes, status, (ColumnScope) scope, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 24);
            CardKt.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), cardDefaults.cardColors(ColorSchemeKt.getSurface(theme.getColorScheme(composer, 6)), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.cardElevation(DpUnit.dp(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1600013675, true, (Function3) (scope, childComposer, childChanged) -> receiptCard(activity, receiptLauncher, receiptName, receiptPhone, status, receiptArea, receiptAddress, (ColumnScope) scope, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 16);
            Modifier goodsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // The whole goods card is clickable and runs onBuyAgain, so tapping the card and the
            // buy-again button both lead to buyAgain.
            boolean clickChanged = composer.changed(onBuyAgain) | composer.changedInstance(goodsOrder);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == Composer.Companion.getEmpty()) {
                clickSlot = (Function0) () -> onGoodsCardClick(onBuyAgain, goodsOrder);
                composer.updateRememberedValue(clickSlot);
            }
            CardKt.Card(Clickables.clickable(goodsModifier, false, null, null, null, (Function0) clickSlot, 15, null), RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), cardDefaults.cardColors(ColorSchemeKt.getSurface(theme.getColorScheme(composer, 6)), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.cardElevation(DpUnit.dp(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1733600586, true, (Function3) (scope, childComposer, childChanged) -> goodsCard(goodsOrder, onConfirmReceipt, onExpressClick, onBuyAgain, status, (ColumnScope) scope, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 196608, 16);
            // Order info card: same shape, colour and elevation 2 as the receipt and goods cards.
            CardKt.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(16.0F)), cardDefaults.cardColors(ColorSchemeKt.getSurface(theme.getColorScheme(composer, 6)), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.cardElevation(DpUnit.dp(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1867187497, true, (Function3) (scope, childComposer, childChanged) -> orderInfoCard(activity, goodsOrder, status, (ColumnScope) scope, (Composer) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 16);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit onBuyAgainSelected(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        return onCreate$lambda$0$0$1$0(activity, goodsOrder);
    }

    public static Unit topBarTitle(int titleRes, Composer composer, int changed) {
        return OrderDetailScreen$lambda$16$0(titleRes, composer, changed);
    }

    public static Unit topBarNavigation(Function0 onBack, Composer composer, int changed) {
        return OrderDetailScreen$lambda$16$1(onBack, composer, changed);
    }

    /**
     * Shows loading and queries the goods by goods_id, not by order id. Success goes to
     * onGoodsQueried and failure to onLoadError, and both dismiss the loading.
     */
    private final void buyAgain(GoodsOrder goodsOrder) {
        showLoading();
        getMAGGoodsViewModel().queryGoodsDetail(goodsOrder.getGoods_id(), (Function1) goodsList -> onGoodsQueried(this, (GoodsList) goodsList), (Function1) error -> onLoadError(this, (String) error));
    }

    public static Unit onConfirmReceiptSelected(OrderDetailActivity activity, GoodsOrder goodsOrder, Function0 onConfirmed) {
        return onCreate$lambda$0$0$2$0(activity, goodsOrder, onConfirmed);
    }

    /**
     * Shows loading and confirms by order id. Success goes to onReceiptConfirmed, which also runs
     * onConfirmed; failure goes to onConfirmError, and both dismiss the loading.
     */
    private final void confirmReceipt(GoodsOrder goodsOrder, Function0 onConfirmed) {
        showLoading();
        getMAGGoodsViewModel().confirmOrder(goodsOrder.getId(), () -> onReceiptConfirmed(this, goodsOrder, onConfirmed), (Function1) error -> onConfirmError(this, (String) error));
    }

    public static Unit orderInfoCard(OrderDetailActivity activity, GoodsOrder goodsOrder, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        return OrderDetailScreen$lambda$17$0$4(activity, goodsOrder, status, scope, composer, changed);
    }

    public static Unit onExpressSelected(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        return onCreate$lambda$0$0$3$0(activity, goodsOrder);
    }

    public static Unit onExtraActionSelected(GoodsOrder goodsOrder, Function1 callback) {
        return onCreate$lambda$0$0$4$0(goodsOrder, callback);
    }

    private final AGGoodsViewModel getMAGGoodsViewModel() {
        // Reads the goods view model from its delegate on every call; buyAgain and confirmReceipt
        // are its only users here.
        return (AGGoodsViewModel) this.mAGGoodsViewModel$delegate.getValue();
    }

    private final AGReceiptViewModel getMAGReceiptViewModel() {
        return (AGReceiptViewModel) this.mAGReceiptViewModel$delegate.getValue();
    }

    public static Unit goodsCard(GoodsOrder goodsOrder, Function2 onConfirmReceipt, Function1 onExpressClick, Function1 onBuyAgain, MutableIntState status, ColumnScope scope, Composer composer, int changed) {
        return OrderDetailScreen$lambda$17$0$3(goodsOrder, onConfirmReceipt, onExpressClick, onBuyAgain, status, scope, composer, changed);
    }

    public static Unit onReceiptConfirmed(OrderDetailActivity activity, GoodsOrder goodsOrder, Function0 onConfirmed) {
        activity.dismissLoading();
        // Sets status 3 on the order object itself, for example for a later express launch that
        // passes this order. The visible screen changes only through onConfirmed, because the
        // remembered status was seeded once.
        goodsOrder.setStatus(3);
        onConfirmed.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Failure callback of queryGoodsDetail: dismisses loading and passes the message to showToast.
     */
    public static Unit onLoadError(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        ToastUtilKt.showToast(message);
        return Unit.INSTANCE;
    }

    /**
     * Builds the screen's callbacks and stores each in a slot. Back, buy again, confirm and
     * express are rebuilt only when composer.changedInstance(activity) reports a new activity; the extra-action
     * lambda is stored once. It then calls OrderDetailScreen with them.
     */
    private static final Unit onCreate$lambda$0$0(OrderDetailActivity activity, GoodsOrder goodsOrder, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1634609851, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.onCreate.<anonymous>.<anonymous> (OrderDetailActivity.kt:97)");
            }
            boolean backChanged = composer.changedInstance(activity);
            Object backSlot = composer.rememberedValue();
            if (backChanged || backSlot == Composer.Companion.getEmpty()) {
                backSlot = (Function0) () -> onBackClick(activity);
                composer.updateRememberedValue(backSlot);
            }
            Function0 onBack = (Function0) backSlot;
            boolean buyAgainChanged = composer.changedInstance(activity);
            Object buyAgainSlot = composer.rememberedValue();
            if (buyAgainChanged || buyAgainSlot == Composer.Companion.getEmpty()) {
                buyAgainSlot = (Function1) order -> onBuyAgainSelected(activity, (GoodsOrder) order);
                composer.updateRememberedValue(buyAgainSlot);
            }
            Function1 onBuyAgain = (Function1) buyAgainSlot;
            boolean confirmChanged = composer.changedInstance(activity);
            Object confirmSlot = composer.rememberedValue();
            if (confirmChanged || confirmSlot == Composer.Companion.getEmpty()) {
                confirmSlot = (Function2) (order, onConfirmed) -> onConfirmReceiptSelected(activity, (GoodsOrder) order, (Function0) onConfirmed);
                composer.updateRememberedValue(confirmSlot);
            }
            Function2 onConfirmReceipt = (Function2) confirmSlot;
            boolean expressChanged = composer.changedInstance(activity);
            Object expressSlot = composer.rememberedValue();
            if (expressChanged || expressSlot == Composer.Companion.getEmpty()) {
                expressSlot = (Function1) order -> onExpressSelected(activity, (GoodsOrder) order);
                composer.updateRememberedValue(expressSlot);
            }
            Function1 onExpressClick = (Function1) expressSlot;
            Object extraSlot = composer.rememberedValue();
            if (extraSlot == Composer.Companion.getEmpty()) {
                extraSlot = (Function2) (order, callback) -> onExtraActionSelected((GoodsOrder) order, (Function1) callback);
                composer.updateRememberedValue(extraSlot);
            }
            activity.OrderDetailScreen(goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, (Function2) extraSlot, composer, GoodsOrder.$stable | 0x30000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onBackClick(OrderDetailActivity activity) {
        // Back simply finishes the activity; nothing on this screen needs saving first.
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$1$0(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        activity.buyAgain(goodsOrder);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$2$0(OrderDetailActivity activity, GoodsOrder goodsOrder, Function0 onConfirmed) {
        activity.confirmReceipt(goodsOrder, onConfirmed);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$3$0(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        // Opens ExpressActivity with the whole order under "data".
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra("data", goodsOrder);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$4$0(GoodsOrder goodsOrder, Function1 callback) {
        return Unit.INSTANCE;
    }
}
