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

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.a0;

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
import com.norbelia.total.viewmodel.AGGoodsViewModel;
import com.norbelia.total.viewmodel.AGReceiptViewModel;

import java.io.Serializable;

import unnamed.a32;
import unnamed.ac2;
import unnamed.bh5;
import unnamed.cn2;
import unnamed.dh5;
import unnamed.di2;
import unnamed.dia;
import unnamed.ec7;
import unnamed.er7;
import unnamed.fda;
import unnamed.fn2;
import unnamed.fp6;
import unnamed.fq2;
import unnamed.g06;
import unnamed.gk2;
import unnamed.gn2;
import unnamed.gp1;
import unnamed.gw9;
import unnamed.h97;
import unnamed.hs0;
import unnamed.ie1;
import unnamed.is7;
import unnamed.j47;
import unnamed.jm9;
import unnamed.ku9;
import unnamed.l93;
import unnamed.lb3;
import unnamed.leb;
import unnamed.ly5;
import unnamed.m22;
import unnamed.mb3;
import unnamed.me9;
import unnamed.mm9;
import unnamed.nb5;
import unnamed.ni3;
import unnamed.nm9;
import unnamed.ov0;
import unnamed.ov9;
import unnamed.p06;
import unnamed.pb3;
import unnamed.qd7;
import unnamed.qda;
import unnamed.qh1;
import unnamed.qka;
import unnamed.qkb;
import unnamed.qp2;
import unnamed.qqa;
import unnamed.rc3;
import unnamed.rh5;
import unnamed.sc9;
import unnamed.sia;
import unnamed.sua;
import unnamed.th2;
import unnamed.th5;
import unnamed.ty5;
import unnamed.ubb;
import unnamed.uf8;
import unnamed.um7;
import unnamed.vb2;
import unnamed.vhb;
import unnamed.xe4;
import unnamed.xf8;
import unnamed.xl9;
import unnamed.xp2;
import unnamed.xr0;
import unnamed.xub;
import unnamed.y11;
import unnamed.ya3;
import unnamed.yl9;
import unnamed.zvb;
import unnamed.zy5;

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
    private final fp6 mAGGoodsViewModel$delegate = new a0(me9.b(AGGoodsViewModel.class), new GoodsViewModelStoreProducer(this), new GoodsViewModelFactoryProducer(this), new GoodsViewModelExtrasProducer(null, this));

    /**
     * Built the same way as the goods delegate and read through getMAGReceiptViewModel(); it is
     * used only to commit a newly chosen receipt address for this order.
     */
    private final fp6 mAGReceiptViewModel$delegate = new a0(me9.b(AGReceiptViewModel.class), new ReceiptViewModelStoreProducer(this), new ReceiptViewModelFactoryProducer(this), new ReceiptViewModelExtrasProducer(null, this));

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
            vhb.k(getString(R.string.failed_to_get_data));
            // Finishing without setting content means no composition is ever created for a bad
            // intent.
            finish();
        } else {
            // The content lambda captures this activity and the non-null order. Every
            // recomposition of the root goes through composeContent with the composer and changed
            // bits it receives.
            qp2.b(this, null, fq2.b(-290835302, true, (rh5) (childComposer, childChanged) -> composeContent(this, goodsOrder, (mb3) childComposer, (Integer) childChanged)), 1, null);
        }
    }

    /**
     * Root content. composer.D decides from the changed bits whether the body must run; when it
     * returns false, composer.B() skips it and the previous output stays.
     */
    public static xub composeContent(OrderDetailActivity activity, GoodsOrder goodsOrder, mb3 composer, int changed) {
        if (!composer.D((changed & 3) != 2, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(-290835302, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.onCreate.<anonymous> (OrderDetailActivity.kt:96)");
            }
            // Wraps the screen in AGThemeCompose so every theme lookup below (ec7.a.a(composer,
            // 6)) sees the app theme; the inner lambda is themedContent.
            AGThemeComponentsKt.AGThemeCompose(null, false, false, fq2.d(1634609851, true, (rh5) (childComposer, childChanged) -> themedContent(activity, goodsOrder, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 3072, 7);
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Thin entry point so the lambda in composeContent can reach the private onCreate$lambda$0$0
     * that builds the callbacks.
     */
    public static xub themedContent(OrderDetailActivity activity, GoodsOrder goodsOrder, mb3 composer, int changed) {
        return onCreate$lambda$0$0(activity, goodsOrder, composer, changed);
    }

    /**
     * Builds the whole screen from the order and the callbacks. It first folds per-parameter
     * change bits into dirty and may skip the body through composer.B(). Otherwise it remembers
     * the status and the four receipt strings seeded from the order and registers the
     * receipt-picker launcher. It then picks the title from the status and emits a scaffold with
     * the top bar and renderOrderContent. Last, it hands composer.y()'s scope a lambda that reruns
     * it with the same arguments.
     */
    private final void OrderDetailScreen(GoodsOrder goodsOrder, bh5 onBack, dh5 onBuyAgain, rh5 onConfirmReceipt, dh5 onExpressClick, rh5 onExtraAction, mb3 parent, int changed) {
        int dirty = changed;
        mb3 composer = parent.q(1071126619);
        // For every parameter whose bits in changed are still zero, the composer is asked whether
        // that argument differs from the last call. The higher bit of its group is set if so, the
        // lower if not. For onBack, for example, a changed lambda adds 32 and an unchanged one
        // adds 16.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.U(goodsOrder) : composer.k(goodsOrder)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.k(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.k(onBuyAgain) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.k(onConfirmReceipt) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.k(onExpressClick) ? 16384 : 8192;
        }
        // The activity itself takes part in the change bits, in the group at 0x180000: 1048576 if
        // it changed, 524288 if not.
        if ((0x180000 & changed) == 0) {
            dirty |= ((changed & 0x200000) == 0 ? composer.U(this) : composer.k(this)) ? 1048576 : 524288;
        }
        // When composer.D returns false for the folded bits, nothing below runs and the screen
        // keeps its last output. The restart registration after the if/else still happens.
        if (!composer.D((0x82493 & dirty) != 533650, dirty & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(1071126619, dirty, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen (OrderDetailActivity.kt:159)");
            }
            Object statusSlot = composer.f();
            mb3.a slots = mb3.a_4;
            // The status is read from goodsOrder.getStatus() only when the slot still holds the
            // empty marker slots.a(), that is on first composition. Later changes come from
            // OrderDetailScreen$lambda$2, not from the order object.
            if (statusSlot == slots.a()) {
                statusSlot = dia.a(goodsOrder.getStatus());
                composer.L(statusSlot);
            }
            er7 status = (er7) statusSlot;
            Object nameSlot = composer.f();
            if (nameSlot == slots.a()) {
                String receipt_name = goodsOrder.getReceipt_name();
                // Null receipt fields become "", so the contact and address lines built later
                // never contain the text "null" that string concatenation would produce.
                nameSlot = sia.i(receipt_name == null ? "" : receipt_name, null, 2, null);
                composer.L(nameSlot);
            }
            is7 receiptName = (is7) nameSlot;
            Object phoneSlot = composer.f();
            if (phoneSlot == slots.a()) {
                String receipt_phone = goodsOrder.getReceipt_phone();
                phoneSlot = sia.i(receipt_phone == null ? "" : receipt_phone, null, 2, null);
                composer.L(phoneSlot);
            }
            is7 receiptPhone = (is7) phoneSlot;
            Object areaSlot = composer.f();
            if (areaSlot == slots.a()) {
                String receipt_area = goodsOrder.getReceipt_area();
                areaSlot = sia.i(receipt_area == null ? "" : receipt_area, null, 2, null);
                composer.L(areaSlot);
            }
            is7 receiptArea = (is7) areaSlot;
            Object addressSlot = composer.f();
            if (addressSlot == slots.a()) {
                String receipt_address = goodsOrder.getReceipt_address();
                if (receipt_address == null) {
                    receipt_address = "";
                }
                // Like name, phone and area, the address holder is created once per composition.
                // Only the commit success path in OrderDetailScreen$lambda$15$0$0$0 overwrites it.
                addressSlot = sia.i(receipt_address, null, 2, null);
                composer.L(addressSlot);
            }
            is7 receiptAddress = (is7) addressSlot;
            xr0 contract = new xr0();
            // the result callback is recreated when the activity or the order changed
            int invalid = ((0x380000 & dirty) != 1048576 && ((dirty & 0x200000) == 0 || !composer.k(this)) ? 0 : 1)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.k(goodsOrder)) ? 0 : 1);
            Object resultSlot = composer.f();
            // Otherwise the callback stored on first composition is reused. It captures the four
            // is7 holders, which stay the same objects across recompositions, so a later result
            // still updates the current screen.
            if (invalid != 0 || resultSlot == slots.a()) {
                resultSlot = (dh5) result -> onReceiptPicked(this, goodsOrder, receiptName, receiptPhone, receiptArea, receiptAddress, (ActivityResult) result);
                composer.L(resultSlot);
            }
            // receiptLauncher comes from hs0.d with the contract and the callback. The
            // change-address button in receiptCard hands it the ReceiptListActivity intent, and
            // the result comes back into onReceiptPicked.
            h97 receiptLauncher = hs0.d(contract, (dh5) resultSlot, composer, 0);
            int statusValue = OrderDetailScreen$lambda$1(status);
            // Title from the remembered status: 1 gives to_be_delivered, 2 gives pending_receipt,
            // and 3 or any other value gives completed. After a confirmation sets the status to 3,
            // the title switches from pending_receipt to completed.
            int titleRes = statusValue != 1 ? statusValue != 2 ? statusValue != 3 ? R.string.completed : R.string.completed : R.string.pending_receipt
                    : R.string.to_be_delivered;
            // The top bar lambda captures only titleRes and onBack; renderScaffold draws it.
            xp2 topBar = fq2.d(-1127730145, true, (rh5) (childComposer, childChanged) -> renderScaffold(titleRes, onBack, (mb3) childComposer, (Integer) childChanged), composer, 54);
            long background = ec7.a.a(composer, 6).a();
            // ku9.f gets the top bar, the theme background colour and a content lambda. That
            // lambda receives the padding value xf8 and forwards it, with all remembered state and
            // callbacks, to renderOrderContent.
            ku9.f(null, topBar, null, null, null, 0, background, 0L, null,
                    fq2.d(-34592214, true, (th5) (padding, childComposer, childChanged) -> renderOrderContent(onBuyAgain, goodsOrder, titleRes, status, this, receiptLauncher, receiptName, receiptPhone, receiptArea, receiptAddress, onConfirmReceipt, onExpressClick, (xf8) padding, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 805306416, 445);
            if (pb3.j()) {
                pb3.l();
            }
        }
        ov9 scope = composer.y();
        // composer.y() can return null, in which case no restart lambda is registered. The lambda
        // passes the original changed, which renderOrderDetailScreen ORs with 1 before calling
        // OrderDetailScreen again.
        if (scope != null) {
            scope.a((childComposer, childChanged) -> renderOrderDetailScreen(this, goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, onExtraAction, changed, (mb3) childComposer, (Integer) childChanged));
        }
    }

    public static xub renderOrderDetailScreen(OrderDetailActivity activity, GoodsOrder goodsOrder, bh5 onBack, dh5 onBuyAgain, rh5 onConfirmReceipt, dh5 onExpressClick, rh5 onExtraAction, int changed, mb3 composer, int childChanged) {
        // changed | 1 goes through sc9.a before being passed back in as the changed bits.
        activity.OrderDetailScreen(goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, onExtraAction, composer, sc9.a(changed | 1));
        return xub.a;
    }

    /**
     * Top bar content: ie1.m gets a title slot (topBarTitle) and a navigation slot
     * (topBarNavigation) and is coloured from the theme's b0 colour through qkb.a.e.
     */
    public static xub renderScaffold(int titleRes, bh5 onBack, mb3 composer, int changed) {
        if (!composer.D((changed & 3) != 2, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(-1127730145, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous> (OrderDetailActivity.kt:205)");
            }
            ie1.m(fq2.d(-1109755173, true, (rh5) (childComposer, childChanged) -> topBarTitle(titleRes, (mb3) childComposer, (Integer) childChanged), composer, 54), null,
                    fq2.d(425641497, true, (rh5) (childComposer, childChanged) -> topBarNavigation(onBack, (mb3) childComposer, (Integer) childChanged), composer, 54),
                    null, 0.0F, null, qkb.a.e(ec7.a.a(composer, 6).b0(), 0L, 0L, 0L, 0L, 0L, composer, 1572864, 62), null, composer, 390, 186);
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Reads the remembered status as an int through er7.f(). Each card calls it again at the point
     * of use, so every card follows a status change.
     */
    private static final int OrderDetailScreen$lambda$1(er7 state) {
        return state.f();
    }

    /**
     * Getter and setter pairs for the receipt holders: $lambda$4/$5 for name, $7/$8 for phone,
     * $10/$11 for area and $13/$14 for address. The setters are called only from the commit
     * success path.
     */
    private static final String OrderDetailScreen$lambda$10(is7 state) {
        return (String) state.getValue();
    }

    private static final void OrderDetailScreen$lambda$11(is7 state, String value) {
        state.setValue(value);
    }

    private static final String OrderDetailScreen$lambda$13(is7 state) {
        return (String) state.getValue();
    }

    private static final void OrderDetailScreen$lambda$14(is7 state, String value) {
        state.setValue(value);
    }

    /**
     * Entry point for the result callback stored in OrderDetailScreen; it forwards to
     * OrderDetailScreen$lambda$15$0.
     */
    public static xub onReceiptPicked(OrderDetailActivity activity, GoodsOrder goodsOrder, is7 receiptName, is7 receiptPhone, is7 receiptArea, is7 receiptAddress, ActivityResult result) {
        return OrderDetailScreen$lambda$15$0(activity, goodsOrder, receiptName, receiptPhone, receiptArea, receiptAddress, result);
    }

    private static final xub OrderDetailScreen$lambda$15$0(OrderDetailActivity activity, GoodsOrder goodsOrder, is7 receiptName, is7 receiptPhone, is7 receiptArea, is7 receiptAddress, ActivityResult result) {
        // Only result code -1 (Activity.RESULT_OK) goes on. A cancelled picker, a result without
        // data, or a "data" extra that is not a Receipt does nothing and shows no loading.
        if (result.d() == -1) {
            Intent data = result.b();
            Serializable serializableExtra = data != null ? data.getSerializableExtra("data") : null;
            Receipt receipt = serializableExtra instanceof Receipt ? (Receipt) serializableExtra : null;
            if (receipt != null) {
                // showLoading runs before the commit call, and both callbacks passed below dismiss
                // it.
                activity.showLoading();
                // Commits the picked receipt for this order's id. The on-screen holders change
                // only in the success callback, so a failed commit leaves the old address
                // displayed.
                activity.getMAGReceiptViewModel().commitOrderReceipt(goodsOrder.getId(), receipt.getName(), receipt.getPhone(), receipt.getProvince_city_district(), receipt.getAddress(), () -> OrderDetailScreen$lambda$15$0$0$0(activity, receipt, receiptName, receiptPhone, receiptArea, receiptAddress), error -> onCommitReceiptError(activity, (String) error));
            }
        }
        return xub.a;
    }

    /**
     * Commit success: dismisses loading, writes all four picked values into the holders, which
     * redraws the receipt card, then passes modify_success to vhb.i.
     */
    private static final xub OrderDetailScreen$lambda$15$0$0$0(OrderDetailActivity activity, Receipt receipt, is7 receiptName, is7 receiptPhone, is7 receiptArea, is7 receiptAddress) {
        activity.dismissLoading();
        OrderDetailScreen$lambda$5(receiptName, receipt.getName());
        OrderDetailScreen$lambda$8(receiptPhone, receipt.getPhone());
        OrderDetailScreen$lambda$11(receiptArea, receipt.getProvince_city_district());
        OrderDetailScreen$lambda$14(receiptAddress, receipt.getAddress());
        vhb.i(R.string.modify_success);
        return xub.a;
    }

    public static xub onCommitReceiptError(OrderDetailActivity activity, String message) {
        return OrderDetailScreen$lambda$15$0$0$1(activity, message);
    }

    /**
     * Commit failure: dismisses loading and passes the error text to vhb.k. The receipt holders
     * are left untouched.
     */
    private static final xub OrderDetailScreen$lambda$15$0$0$1(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        vhb.k(message);
        return xub.a;
    }

    /**
     * Title text of the top bar: the resolved titleRes string at size 18, with the theme's K
     * colour and the weight from nb5.b.a().
     */
    private static final xub OrderDetailScreen$lambda$16$0(int titleRes, mb3 composer, int changed) {
        if (!composer.D((changed & 3) != 2, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(-1109755173, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous> (OrderDetailActivity.kt:207)");
            }
            ubb.h(qqa.a(titleRes, composer, 0), null, ec7.a.a(composer, 6).K(), null, leb.f(18), null, nb5.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Navigation slot: ly5.c gets onBack as its click handler, which in this screen is the lambda
     * that finishes the activity.
     */
    private static final xub OrderDetailScreen$lambda$16$1(bh5 onBack, mb3 composer, int changed) {
        if (!composer.D((changed & 3) != 2, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(425641497, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous> (OrderDetailActivity.kt:215)");
            }
            ly5.c(onBack, null, false, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$352513595$anguo(), composer, 1572864, 62);
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Status card body: a row with an icon on a rounded surface, then a column holding the status
     * title and a one-line description.
     */
    private static final xub OrderDetailScreen$lambda$17$0$0(int titleRes, er7 status, fn2 scope, mb3 composer, int changed) {
        if (!composer.D((changed & 0x11) != 16, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(-1991962814, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:246)");
            }
            um7.a modifier = um7.a_4;
            // Each layout node below is emitted the same way. Compute the policy, key hash, locals
            // and materialized modifier, and call l93.d() when composer.v() is null. Then
            // composer.s() opens the node, built with the factory when composer.n() is true and
            // reused through J() otherwise, and its fields are written through zvb. A later
            // composer.S() closes each s() in reverse order.
            um7 rowModifier = uf8.m(qda.h(modifier, 0.0F, 1, null), xe4.i(16.0F));
            ov0.a alignment = ov0.a_4;
            ov0.c verticalAlignment = alignment.i();
            qh1 arrangement = qh1.a;
            qd7 rowPolicy = jm9.b(arrangement.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 rowLocals = composer.H();
            um7 rowMaterialized = lb3.f(composer, rowModifier);
            ya3.a uiNode = ya3.u;
            bh5 rowFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(rowFactory);
            } else {
                composer.J();
            }
            mb3 rowUpdater = zvb.b(composer);
            zvb.e(rowUpdater, rowPolicy, uiNode.m());
            zvb.e(rowUpdater, rowLocals, uiNode.o());
            zvb.e(rowUpdater, rowKeyHash, uiNode.l());
            zvb.d(rowUpdater, uiNode.j());
            zvb.e(rowUpdater, rowMaterialized, uiNode.n());
            nm9 rowScope = nm9.a;
            xl9 iconShape = yl9.c(xe4.i(10.0F));
            ec7 theme = ec7.a;
            // Icon surface with corner radius 10, filled with the theme's S colour; the icon
            // itself is a shared lambda from ComposableSingletons$OrderDetailActivityKt.
            sua.b(null, iconShape, theme.a(composer, 6).S(), 0L, 0.0F, 0.0F, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1390706141$anguo(), composer, 12582912, 121);
            // Fixed 14 width gap between the icon surface and the text column.
            qka.a(qda.w(modifier, xe4.i(14.0F)), composer, 6);
            qd7 columnPolicy = cn2.a(arrangement.i(), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 columnLocals = composer.H();
            um7 columnMaterialized = lb3.f(composer, modifier);
            bh5 columnFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnFactory);
            } else {
                composer.J();
            }
            mb3 columnUpdater = zvb.b(composer);
            zvb.e(columnUpdater, columnPolicy, uiNode.m());
            zvb.e(columnUpdater, columnLocals, uiNode.o());
            zvb.e(columnUpdater, columnKeyHash, uiNode.l());
            zvb.d(columnUpdater, uiNode.j());
            zvb.e(columnUpdater, columnMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            String title = qqa.a(titleRes, composer, 0);
            long titleSize = leb.f(17);
            nb5 fontWeight = nb5.b.a();
            ubb.h(title, null, theme.a(composer, 6).D(), null, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            qka.a(qda.i(modifier, xe4.i(2.0F)), composer, 6);
            int statusValue = OrderDetailScreen$lambda$1(status);
            String description;
            // Description by status: 1 gives wait_delivery_desc, 2 gives delivering_desc, and
            // anything else gives completed_desc. Each branch opens its own group key through
            // composer.V and closes it with K, so each branch keeps its own slots.
            if (statusValue != 1) {
                if (statusValue != 2) {
                    composer.V(1328030044);
                    description = qqa.a(R.string.order_status_completed_desc, composer, 0);
                    composer.K();
                } else {
                    composer.V(1328026909);
                    description = qqa.a(R.string.order_status_delivering_desc, composer, 0);
                    composer.K();
                }
            } else {
                composer.V(1328023776);
                description = qqa.a(R.string.order_status_wait_delivery_desc, composer, 0);
                composer.K();
            }
            long descriptionSize = leb.f(12);
            // Description uses the same D colour as the title at alpha 0.8, size 12.
            ubb.h(description, null, gk2.p(theme.a(composer, 6).D(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null), null, descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // The first S() closes the text column and the second closes the row opened above.
            composer.S();
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Receipt card body: a column holding a row (location icon, "name, phone", a weighted spacer
     * and, while the status is 1, a change button) followed by the indented address line.
     */
    private static final xub OrderDetailScreen$lambda$17$0$1(OrderDetailActivity activity, h97 receiptLauncher, is7 receiptName, is7 receiptPhone, er7 status, is7 receiptArea, is7 receiptAddress, fn2 scope, mb3 composer, int changed) {
        if (!composer.D((changed & 0x11) != 16, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(1600013675, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:296)");
            }
            um7.a modifier = um7.a_4;
            um7 columnModifier = uf8.m(qda.h(modifier, 0.0F, 1, null), xe4.i(16.0F));
            qh1 arrangement = qh1.a;
            qh1.n verticalArrangement = arrangement.i();
            ov0.a alignment = ov0.a_4;
            qd7 columnPolicy = cn2.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 columnLocals = composer.H();
            um7 columnMaterialized = lb3.f(composer, columnModifier);
            ya3.a uiNode = ya3.u;
            bh5 columnFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnFactory);
            } else {
                composer.J();
            }
            mb3 columnUpdater = zvb.b(composer);
            zvb.e(columnUpdater, columnPolicy, uiNode.m());
            zvb.e(columnUpdater, columnLocals, uiNode.o());
            zvb.e(columnUpdater, columnKeyHash, uiNode.l());
            zvb.d(columnUpdater, uiNode.j());
            zvb.e(columnUpdater, columnMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            um7 rowModifier = qda.h(modifier, 0.0F, 1, null);
            ov0.c verticalAlignment = alignment.i();
            qd7 rowPolicy = jm9.b(arrangement.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 rowLocals = composer.H();
            um7 rowMaterialized = lb3.f(composer, rowModifier);
            bh5 rowFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(rowFactory);
            } else {
                composer.J();
            }
            mb3 rowUpdater = zvb.b(composer);
            zvb.e(rowUpdater, rowPolicy, uiNode.m());
            zvb.e(rowUpdater, rowLocals, uiNode.o());
            zvb.e(rowUpdater, rowKeyHash, uiNode.l());
            zvb.d(rowUpdater, uiNode.j());
            zvb.e(rowUpdater, rowMaterialized, uiNode.n());
            nm9 rowScope = nm9.a;
            p06 icon = j47.a(zy5.a_4.a());
            ec7 theme = ec7.a;
            long iconTint = theme.a(composer, 6).S();
            ty5.d(icon, null, qda.r(modifier, xe4.i(20.0F)), iconTint, composer, 432, 0);
            qka.a(qda.w(modifier, xe4.i(8.0F)), composer, 6);
            // Joins the remembered name and phone with ", ". Name "A" and phone "1" give "A, 1",
            // and two empty fields give ", ".
            String contact = OrderDetailScreen$lambda$4(receiptName) + ", " + OrderDetailScreen$lambda$7(receiptPhone);
            long contactSize = leb.f(15);
            nb5 fontWeight = nb5.b.a();
            ubb.h(contact, null, theme.a(composer, 6).K(), null, contactSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            // The weight-1 spacer takes the row's free width and pushes the change button to the
            // end.
            qka.a(mm9.b(rowScope, modifier, 1.0F, false, 2, null), composer, 0);
            // The address can be changed here only while the status is 1. For status 2 or 3 an
            // empty group is opened instead so the slot layout stays stable.
            if (OrderDetailScreen$lambda$1(status) == 1) {
                composer.V(1073816826);
                // The click lambda is rebuilt when the activity or the launcher changes identity;
                // otherwise the stored one is reused.
                boolean changedKeys = composer.k(activity) | composer.k(receiptLauncher);
                Object changeSlot = composer.f();
                if (changedKeys || changeSlot == mb3.a_4.a()) {
                    changeSlot = (bh5) () -> OrderDetailScreen$lambda$17$0$1$0$0$0$0(activity, receiptLauncher);
                    composer.L(changeSlot);
                }
                a32.h((bh5) changeSlot, null, false, yl9.c(xe4.i(14.0F)), null, null, null, uf8.f(xe4.i(10.0F), xe4.i(2.0F)), null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_597109020$anguo(), composer, 817889280, 374);
                composer.K();
            } else {
                composer.V(1074792241);
                composer.K();
            }
            composer.S();
            qka.a(qda.i(modifier, xe4.i(6.0F)), composer, 6);
            // Area and address joined by one space; with both empty the line is a single space.
            String address = OrderDetailScreen$lambda$10(receiptArea) + " " + OrderDetailScreen$lambda$13(receiptAddress);
            long addressSize = leb.f(13);
            long lineHeight = leb.f(18);
            long addressColor = theme.a(composer, 6).L();
            // Start padding 28 equals the 20 icon plus the 8 spacer, so the address lines up under
            // the contact text.
            ubb.h(address, uf8.q(modifier, xe4.i(28.0F), 0.0F, 0.0F, 0.0F, 14, null), addressColor, null, addressSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 24624, 48, 260072);
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    /**
     * Opens ReceiptListActivity with "showUse" true through the launcher. The pick returns to
     * onReceiptPicked, not to onActivityResult.
     */
    private static final xub OrderDetailScreen$lambda$17$0$1$0$0$0$0(OrderDetailActivity activity, h97 receiptLauncher) {
        Intent intent = new Intent(activity, ReceiptListActivity.class);
        intent.putExtra("showUse", true);
        receiptLauncher.a(intent);
        return xub.a;
    }

    /**
     * Click handler of the whole goods card; it hands the order to onBuyAgain, the same action as
     * the buy-again button.
     */
    private static final xub OrderDetailScreen$lambda$17$0$2$0(dh5 onBuyAgain, GoodsOrder goodsOrder) {
        onBuyAgain.invoke(goodsOrder);
        return xub.a;
    }

    /**
     * Goods card body: a row with the goods image and a detail column (name, optional sub name,
     * price row), then an action row whose buttons depend on the status.
     */
    private static final xub OrderDetailScreen$lambda$17$0$3(GoodsOrder goodsOrder, rh5 onConfirmReceipt, dh5 onExpressClick, dh5 onBuyAgain, er7 status, fn2 scope, mb3 composer, int changed) {
        if (!composer.D((changed & 0x11) != 16, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(1733600586, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:361)");
            }
            um7.a modifier = um7.a_4;
            um7 columnModifier = uf8.m(qda.h(modifier, 0.0F, 1, null), xe4.i(16.0F));
            qh1 arrangement = qh1.a;
            qh1.n verticalArrangement = arrangement.i();
            ov0.a alignment = ov0.a_4;
            qd7 columnPolicy = cn2.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 columnLocals = composer.H();
            um7 columnMaterialized = lb3.f(composer, columnModifier);
            ya3.a uiNode = ya3.u;
            bh5 columnFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnFactory);
            } else {
                composer.J();
            }
            mb3 columnUpdater = zvb.b(composer);
            zvb.e(columnUpdater, columnPolicy, uiNode.m());
            zvb.e(columnUpdater, columnLocals, uiNode.o());
            zvb.e(columnUpdater, columnKeyHash, uiNode.l());
            zvb.d(columnUpdater, uiNode.j());
            zvb.e(columnUpdater, columnMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            um7 rowModifier = qda.h(modifier, 0.0F, 1, null);
            ov0.c verticalAlignment = alignment.i();
            qd7 rowPolicy = jm9.b(arrangement.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 rowLocals = composer.H();
            um7 rowMaterialized = lb3.f(composer, rowModifier);
            bh5 rowFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(rowFactory);
            } else {
                composer.J();
            }
            mb3 rowUpdater = zvb.b(composer);
            zvb.e(rowUpdater, rowPolicy, uiNode.m());
            zvb.e(rowUpdater, rowLocals, uiNode.o());
            zvb.e(rowUpdater, rowKeyHash, uiNode.l());
            zvb.d(rowUpdater, uiNode.j());
            zvb.e(rowUpdater, rowMaterialized, uiNode.n());
            nm9 rowScope = nm9.a;
            Context context = (Context) composer.A(y11.h());
            Object iconSlot = composer.f();
            mb3.a slots = mb3.a_4;
            // The app icon is fetched once per slot and reused on every recomposition instead of
            // on each pass.
            if (iconSlot == slots.a()) {
                iconSlot = AppIconUtils.INSTANCE.getAppIcon(context);
                composer.L(iconSlot);
            }
            Drawable appIcon = (Drawable) iconSlot;
            // the app icon serves as placeholder and error image of the goods picture
            g06 imageRequest = new g06.a(context).d(goodsOrder.getGoods_icon_key()).c(true).g(appIcon).i(appIcon).a();
            String name = goodsOrder.getName();
            ni3 contentScale = ni3.a_4.a();
            // Image box of 72 clipped with corner radius 10; gp1.d gives it the theme's k0 colour
            // behind the picture.
            um7 imageModifier = di2.a(qda.r(modifier, xe4.i(72.0F)), yl9.c(xe4.i(10.0F)));
            ec7 theme = ec7.a;
            fda.a(imageRequest, name, gp1.d(imageModifier, theme.a(composer, 6).k0(), null, 2, null), null, null, null, contentScale, 0.0F, null, 0, false, null, composer, 1572864, 0, 4024);
            qka.a(qda.w(modifier, xe4.i(14.0F)), composer, 6);
            um7 detailModifier = mm9.b(rowScope, modifier, 1.0F, false, 2, null);
            qd7 detailPolicy = cn2.a(arrangement.i(), alignment.k(), composer, 0);
            int detailKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 detailLocals = composer.H();
            um7 detailMaterialized = lb3.f(composer, detailModifier);
            bh5 detailFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(detailFactory);
            } else {
                composer.J();
            }
            mb3 detailUpdater = zvb.b(composer);
            zvb.e(detailUpdater, detailPolicy, uiNode.m());
            zvb.e(detailUpdater, detailLocals, uiNode.o());
            zvb.e(detailUpdater, detailKeyHash, uiNode.l());
            zvb.d(detailUpdater, uiNode.j());
            zvb.e(detailUpdater, detailMaterialized, uiNode.n());
            String goodsName = goodsOrder.getName();
            // A null goods name is shown as "" rather than "null".
            String title = goodsName == null ? "" : goodsName;
            long titleSize = leb.f(15);
            nb5.a fontWeights = nb5.b;
            nb5 titleWeight = fontWeights.a();
            ubb.h(title, null, theme.a(composer, 6).K(), null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 1597440, 24576, 245674);
            CharSequence sub_name = goodsOrder.getSub_name();
            // The sub name row and its 4 spacer appear only when sub_name is non-null and
            // non-empty; otherwise an empty group keeps the slots aligned.
            if (sub_name != null && sub_name.length() != 0) {
                composer.V(-1291814889);
                qka.a(qda.i(modifier, xe4.i(4.0F)), composer, 6);
                String subName = goodsOrder.getSub_name();
                long subNameSize = leb.f(12);
                ubb.h(subName, null, theme.a(composer, 6).L(), null, subNameSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24576, 24576, 245738);
                composer.K();
            } else {
                composer.V(-1291368024);
                composer.K();
            }
            qka.a(qda.i(modifier, xe4.i(6.0F)), composer, 6);
            um7 priceModifier = qda.h(modifier, 0.0F, 1, null);
            qd7 pricePolicy = jm9.b(arrangement.f(), alignment.i(), composer, 54);
            int priceKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 priceLocals = composer.H();
            um7 priceMaterialized = lb3.f(composer, priceModifier);
            bh5 priceFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(priceFactory);
            } else {
                composer.J();
            }
            mb3 priceUpdater = zvb.b(composer);
            zvb.e(priceUpdater, pricePolicy, uiNode.m());
            zvb.e(priceUpdater, priceLocals, uiNode.o());
            zvb.e(priceUpdater, priceKeyHash, uiNode.l());
            zvb.d(priceUpdater, uiNode.j());
            zvb.e(priceUpdater, priceMaterialized, uiNode.n());
            // Price row: the integral_ label, a space, then deal_integral, for example label plus
            // " 100". The count on the other side reads "x 2" for a count of 2.
            String integral = qqa.a(R.string.integral_, composer, 0) + " " + goodsOrder.getDeal_integral();
            long integralSize = leb.f(14);
            nb5 integralWeight = fontWeights.a();
            ubb.h(integral, null, theme.a(composer, 6).S(), null, integralSize, null, integralWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            String count = "x " + goodsOrder.getCount();
            long countSize = leb.f(13);
            ubb.h(count, null, theme.a(composer, 6).L(), null, countSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // These three S() calls close the price row, the detail column and the image row, in
            // that order.
            composer.S();
            composer.S();
            composer.S();
            qka.a(qda.i(modifier, xe4.i(14.0F)), composer, 6);
            um7 actionsModifier = qda.h(modifier, 0.0F, 1, null);
            qd7 actionsPolicy = jm9.b(arrangement.d(), alignment.i(), composer, 54);
            int actionsKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 actionsLocals = composer.H();
            um7 actionsMaterialized = lb3.f(composer, actionsModifier);
            bh5 actionsFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(actionsFactory);
            } else {
                composer.J();
            }
            mb3 actionsUpdater = zvb.b(composer);
            zvb.e(actionsUpdater, actionsPolicy, uiNode.m());
            zvb.e(actionsUpdater, actionsLocals, uiNode.o());
            zvb.e(actionsUpdater, actionsKeyHash, uiNode.l());
            zvb.d(actionsUpdater, uiNode.j());
            zvb.e(actionsUpdater, actionsMaterialized, uiNode.n());
            // Confirm receipt is offered only at status 2. Once confirmation succeeds the status
            // becomes 3 and the button disappears on the next recomposition.
            if (OrderDetailScreen$lambda$1(status) == 2) {
                composer.V(1046879379);
                // The confirm lambda is rebuilt when onConfirmReceipt or the order changes; the
                // same rule applies to the express and buy-again lambdas below.
                boolean confirmChanged = composer.U(onConfirmReceipt) | composer.k(goodsOrder);
                Object confirmSlot = composer.f();
                if (confirmChanged || confirmSlot == slots.a()) {
                    confirmSlot = (bh5) () -> OrderDetailScreen$lambda$17$0$3$0$1$0$0(onConfirmReceipt, goodsOrder, status);
                    composer.L(confirmSlot);
                }
                a32.f((bh5) confirmSlot, null, false, yl9.c(xe4.i(16.0F)), m22.a.b(theme.a(composer, 6).S(), theme.a(composer, 6).C(), 0L, 0L, composer, 24576, 12), null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$1982480750$anguo(), composer, 805306368, 486);
                qka.a(qda.w(modifier, xe4.i(10.0F)), composer, 6);
                composer.K();
            } else {
                composer.V(1047976841);
                composer.K();
            }
            // The express button is shown for status 2 and 3; status 1 gets an empty group.
            if (OrderDetailScreen$lambda$1(status) != 2 && OrderDetailScreen$lambda$1(status) != 3) {
                composer.V(1048727785);
                composer.K();
            } else {
                composer.V(1048073344);
                boolean expressChanged = composer.U(onExpressClick) | composer.k(goodsOrder);
                Object expressSlot = composer.f();
                if (expressChanged || expressSlot == slots.a()) {
                    expressSlot = (bh5) () -> OrderDetailScreen$lambda$17$0$3$0$1$1$0(onExpressClick, goodsOrder);
                    composer.L(expressSlot);
                }
                a32.h((bh5) expressSlot, null, false, yl9.c(xe4.i(16.0F)), null, null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1906531947$anguo(), composer, 805306368, 502);
                qka.a(qda.w(modifier, xe4.i(10.0F)), composer, 6);
                composer.K();
            }
            // Buy again has no status condition and is shown for every order.
            boolean buyAgainChanged = composer.U(onBuyAgain) | composer.k(goodsOrder);
            Object buyAgainSlot = composer.f();
            if (buyAgainChanged || buyAgainSlot == slots.a()) {
                buyAgainSlot = (bh5) () -> OrderDetailScreen$lambda$17$0$3$0$1$2$0(onBuyAgain, goodsOrder);
                composer.L(buyAgainSlot);
            }
            a32.h((bh5) buyAgainSlot, null, false, yl9.c(xe4.i(16.0F)), null, null, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$477379111$anguo(), composer, 805306368, 502);
            // Closes the action row and then the card column.
            composer.S();
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    private static final xub OrderDetailScreen$lambda$17$0$3$0$1$0$0(rh5 onConfirmReceipt, GoodsOrder goodsOrder, er7 status) {
        // Passes the order together with a completion that sets the status to 3. confirmReceipt
        // runs that completion only from onReceiptConfirmed, so a failed confirmation leaves the
        // status unchanged.
        onConfirmReceipt.invoke(goodsOrder, (bh5) () -> OrderDetailScreen$lambda$17$0$3$0$1$0$0$0(status));
        return xub.a;
    }

    private static final xub OrderDetailScreen$lambda$17$0$3$0$1$0$0$0(er7 status) {
        // Writing 3 into the remembered status updates the title, the status description, the
        // buttons and the order-info rows together.
        OrderDetailScreen$lambda$2(status, 3);
        return xub.a;
    }

    private static final xub OrderDetailScreen$lambda$17$0$3$0$1$1$0(dh5 onExpressClick, GoodsOrder goodsOrder) {
        onExpressClick.invoke(goodsOrder);
        return xub.a;
    }

    private static final xub OrderDetailScreen$lambda$17$0$3$0$1$2$0(dh5 onBuyAgain, GoodsOrder goodsOrder) {
        onBuyAgain.invoke(goodsOrder);
        return xub.a;
    }

    /**
     * Order info card: a column with 10 spacing under the order_info_title heading. It shows the
     * order number and pay type rows for every status, then the other meta rows, each filtered on
     * a non-empty value and, for some, the status.
     */
    private static final xub OrderDetailScreen$lambda$17$0$4(OrderDetailActivity activity, GoodsOrder goodsOrder, er7 status, fn2 scope, mb3 composer, int changed) {
        if (!composer.D((changed & 0x11) != 16, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(1867187497, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous> (OrderDetailActivity.kt:495)");
            }
            um7 columnModifier = uf8.m(qda.h(um7.a_4, 0.0F, 1, null), xe4.i(16.0F));
            qd7 columnPolicy = cn2.a(qh1.a.p(xe4.i(10.0F)), ov0.a_4.k(), composer, 6);
            int columnKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 columnLocals = composer.H();
            um7 columnMaterialized = lb3.f(composer, columnModifier);
            ya3.a uiNode = ya3.u;
            bh5 columnFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnFactory);
            } else {
                composer.J();
            }
            mb3 columnUpdater = zvb.b(composer);
            zvb.e(columnUpdater, columnPolicy, uiNode.m());
            zvb.e(columnUpdater, columnLocals, uiNode.o());
            zvb.e(columnUpdater, columnKeyHash, uiNode.l());
            zvb.d(columnUpdater, uiNode.j());
            zvb.e(columnUpdater, columnMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            String title = qqa.a(R.string.order_info_title, composer, 0);
            long titleSize = leb.f(15);
            nb5 fontWeight = nb5.b.a();
            ubb.h(title, null, ec7.a.a(composer, 6).K(), null, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            String orderNoLabel = qqa.a(R.string.order_no_s, composer, 0);
            String out_trade_no = goodsOrder.getOut_trade_no();
            // A null out_trade_no becomes "", and OrderMetaRow then shows no copy button for it.
            activity.OrderMetaRow(orderNoLabel, out_trade_no == null ? "" : out_trade_no, true, composer, 384, 0);
            // Pay type is the fixed integral string. defaults 4 marks copyable as not passed, so
            // no copy button is shown.
            activity.OrderMetaRow(qqa.a(R.string.pay_type_s, composer, 0), qqa.a(R.string.integral, composer, 0), false, composer, 0, 4);
            CharSequence courier_company = goodsOrder.getCourier_company();
            // Courier company and tracking number appear only when non-empty and the status is 2
            // or 3, so they are hidden before delivery.
            if (courier_company != null && courier_company.length() != 0 && (OrderDetailScreen$lambda$1(status) == 2 || OrderDetailScreen$lambda$1(status) == 3)) {
                composer.V(-2102754117);
                activity.OrderMetaRow(qqa.a(R.string.express_s, composer, 0), goodsOrder.getCourier_company(), false, composer, 0, 4);
                composer.K();
            } else {
                composer.V(-2102519633);
                composer.K();
            }
            CharSequence tracking_number = goodsOrder.getTracking_number();
            if (tracking_number != null && tracking_number.length() != 0 && (OrderDetailScreen$lambda$1(status) == 2 || OrderDetailScreen$lambda$1(status) == 3)) {
                composer.V(-2102356728);
                activity.OrderMetaRow(qqa.a(R.string.express_no_s, composer, 0), goodsOrder.getTracking_number(), true, composer, 384, 0);
                composer.K();
            } else {
                composer.V(-2102073233);
                composer.K();
            }
            CharSequence created_time = goodsOrder.getCreated_time();
            // Creation time depends only on being non-empty, not on status.
            if (created_time != null && created_time.length() != 0) {
                composer.V(-2101960486);
                activity.OrderMetaRow(qqa.a(R.string.create_time_s, composer, 0), goodsOrder.getCreated_time(), false, composer, 0, 4);
                composer.K();
            } else {
                composer.V(-2101725041);
                composer.K();
            }
            CharSequence develivery_time = goodsOrder.getDevelivery_time();
            if (develivery_time != null && develivery_time.length() != 0 && (OrderDetailScreen$lambda$1(status) == 2 || OrderDetailScreen$lambda$1(status) == 3)) {
                composer.V(-2101563531);
                activity.OrderMetaRow(qqa.a(R.string.delivery_time_s, composer, 0), goodsOrder.getDevelivery_time(), false, composer, 0, 4);
                composer.K();
            } else {
                composer.V(-2101323281);
                composer.K();
            }
            CharSequence transaction_time = goodsOrder.getTransaction_time();
            // Transaction time needs status 3, so it appears right after a successful confirmation
            // if the order object already has a non-empty value.
            if (transaction_time != null && transaction_time.length() != 0 && OrderDetailScreen$lambda$1(status) == 3) {
                composer.V(-2101184463);
                activity.OrderMetaRow(qqa.a(R.string.transaction_time_s, composer, 0), goodsOrder.getTransaction_time(), false, composer, 0, 4);
                composer.K();
            } else {
                composer.V(-2100940369);
                composer.K();
            }
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    private static final void OrderDetailScreen$lambda$2(er7 state, int value) {
        // Status setter used by the confirm completion; it writes through er7.x.
        state.x(value);
    }

    private static final String OrderDetailScreen$lambda$4(is7 state) {
        return (String) state.getValue();
    }

    private static final void OrderDetailScreen$lambda$5(is7 state, String value) {
        state.setValue(value);
    }

    private static final String OrderDetailScreen$lambda$7(is7 state) {
        return (String) state.getValue();
    }

    private static final void OrderDetailScreen$lambda$8(is7 state, String value) {
        state.setValue(value);
    }

    /**
     * One label/value line: a label, an 8 gap, a value with weight 1 filling the rest of the row,
     * and an optional 24 copy icon. The defaults bit 4 means copyable was not passed and is forced
     * to false.
     */
    private final void OrderMetaRow(String label, String value, boolean copyable, mb3 parent, int changed, int defaults) {
        int dirty = changed;
        mb3 composer = parent.q(-2093479701);
        if ((changed & 6) == 0) {
            dirty = (composer.U(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.U(value) ? 32 : 16;
        }
        // Example: the pay type call passes defaults 4, so bits 0x180 are set without asking the
        // composer and copyable becomes false in the body, whatever was passed.
        int copyableDefault = defaults & 4;
        if (copyableDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.c(copyable) ? 256 : 128;
        }
        if (!composer.D((dirty & 0x93) != 146, dirty & 1)) {
            composer.B();
        } else {
            if (copyableDefault != 0) {
                copyable = false;
            }
            if (pb3.j()) {
                pb3.m(-2093479701, dirty, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderMetaRow (OrderDetailActivity.kt:572)");
            }
            Context context = (Context) composer.A(y11.h());
            um7.a modifier = um7.a_4;
            um7 rowModifier = qda.h(modifier, 0.0F, 1, null);
            ov0.c verticalAlignment = ov0.a_4.i();
            qd7 rowPolicy = jm9.b(qh1.a.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 rowLocals = composer.H();
            um7 rowMaterialized = lb3.f(composer, rowModifier);
            ya3.a uiNode = ya3.u;
            bh5 rowFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(rowFactory);
            } else {
                composer.J();
            }
            mb3 rowUpdater = zvb.b(composer);
            zvb.e(rowUpdater, rowPolicy, uiNode.m());
            zvb.e(rowUpdater, rowLocals, uiNode.o());
            zvb.e(rowUpdater, rowKeyHash, uiNode.l());
            zvb.d(rowUpdater, uiNode.j());
            zvb.e(rowUpdater, rowMaterialized, uiNode.n());
            nm9 rowScope = nm9.a;
            long labelSize = leb.f(13);
            ec7 theme = ec7.a;
            ubb.h(label, null, theme.a(composer, 6).L(), null, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x6000, 0, 262122);
            qka.a(qda.w(modifier, xe4.i(8.0F)), composer, 6);
            long valueSize = leb.f(13);
            long valueColor = theme.a(composer, 6).K();
            ubb.h(value, mm9.b(rowScope, modifier, 1.0F, false, 2, null), valueColor, null, valueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x6000, 0, 262120);
            // The copy icon needs both copyable and a non-empty value, so a copyable order number
            // that was null and became "" gets no icon.
            if (copyable && value.length() > 0) {
                composer.V(-1858533835);
                // (dirty & 0x70) == 32 means value was reported changed. The lambda is then
                // rebuilt so it copies the new text, not the text captured earlier.
                boolean copyChanged = composer.k(context) | (dirty & 0x70) == 32;
                Object copySlot = composer.f();
                if (copyChanged || copySlot == mb3.a_4.a()) {
                    copySlot = (bh5) () -> OrderMetaRow$lambda$0$0$0(context, value);
                    composer.L(copySlot);
                }
                ly5.c((bh5) copySlot, qda.r(modifier, xe4.i(24.0F)), false, null, null, null, ComposableSingletons$OrderDetailActivityKt.INSTANCE.getLambda$_1715141560$anguo(), composer, 1572912, 60);
                composer.K();
            } else {
                composer.V(-1857951469);
                composer.K();
            }
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        }
        ov9 scope = composer.y();
        if (scope != null) {
            // Copies copyable into a local for the restart lambda; the original changed and
            // defaults are passed back unchanged.
            boolean copyableValue = copyable;
            scope.a((childComposer, childChanged) -> renderOrderMetaRow(this, label, value, copyableValue, changed, defaults, (mb3) childComposer, (Integer) childChanged));
        }
    }

    /**
     * Copies the value through CopyTextUtils, then passes copy_success to vhb.i.
     */
    private static final xub OrderMetaRow$lambda$0$0$0(Context context, String value) {
        CopyTextUtils.INSTANCE.copyTextToBoard(context, value);
        vhb.i(R.string.copy_success);
        return xub.a;
    }

    /**
     * Entry point for the receipt card lambda in renderOrderContent; it forwards to
     * OrderDetailScreen$lambda$17$0$1.
     */
    public static xub receiptCard(OrderDetailActivity activity, h97 receiptLauncher, is7 receiptName, is7 receiptPhone, er7 status, is7 receiptArea, is7 receiptAddress, fn2 scope, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$17$0$1(activity, receiptLauncher, receiptName, receiptPhone, status, receiptArea, receiptAddress, scope, composer, changed);
    }

    /**
     * Success callback of queryGoodsDetail. A main goods id of 0 is treated as removed goods and
     * produces the goods_removed message. Any other id opens GoodsDetailActivity with the main
     * goods under "data".
     */
    public static xub onGoodsQueried(OrderDetailActivity activity, GoodsList goodsList) {
        activity.dismissLoading();
        Goods main = goodsList.getMain();
        if (main.getId() == 0L) {
            vhb.k(activity.getString(R.string.goods_removed));
        } else {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("data", main);
            activity.startActivity(intent);
        }
        return xub.a;
    }

    /**
     * Failure callback of confirmOrder: dismisses loading and shows the message. The order object
     * and the remembered status stay as they were.
     */
    public static xub onConfirmError(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        vhb.k(message);
        return xub.a;
    }

    public static xub statusCard(int titleRes, er7 status, fn2 scope, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$17$0$0(titleRes, status, scope, composer, changed);
    }

    /**
     * Restart entry for OrderMetaRow: reruns it with changed | 1 through sc9.a and the original
     * defaults.
     */
    public static xub renderOrderMetaRow(OrderDetailActivity activity, String label, String value, boolean copyable, int changed, int defaults, mb3 composer, int childChanged) {
        activity.OrderMetaRow(label, value, copyable, composer, sc9.a(changed | 1), defaults);
        return xub.a;
    }

    public static xub renderOrderContent(dh5 onBuyAgain, GoodsOrder goodsOrder, int titleRes, er7 status, OrderDetailActivity activity, h97 receiptLauncher, is7 receiptName, is7 receiptPhone, is7 receiptArea, is7 receiptAddress, rh5 onConfirmReceipt, dh5 onExpressClick, xf8 padding, mb3 composer, int changed) {
        // Only the padding argument takes part in the change check here; the captured values come
        // from the enclosing composition.
        if ((changed & 6) == 0) {
            changed |= composer.U(padding) ? 4 : 2;
        }
        if (composer.D((changed & 0x13) != 18, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-34592214, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.OrderDetailScreen.<anonymous> (OrderDetailActivity.kt:230)");
            }
            um7.a modifier = um7.a_4;
            // The content column fills the space, applies the scaffold padding before the gw9.i
            // modifier and adds 16 inner padding. Its children are spaced 14 apart.
            um7 contentModifier = uf8.m(gw9.i(uf8.l(qda.f(modifier, 0.0F, 1, null), padding), gw9.d(0, composer, 0, 1), false, null, false, 14, null), xe4.i(16.0F));
            qd7 columnPolicy = cn2.a(qh1.a.p(xe4.i(14.0F)), ov0.a_4.k(), composer, 6);
            int columnKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 columnLocals = composer.H();
            um7 columnMaterialized = lb3.f(composer, contentModifier);
            ya3.a uiNode = ya3.u;
            bh5 columnFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(columnFactory);
            } else {
                composer.J();
            }
            mb3 columnUpdater = zvb.b(composer);
            zvb.e(columnUpdater, columnPolicy, uiNode.m());
            zvb.e(columnUpdater, columnLocals, uiNode.o());
            zvb.e(columnUpdater, columnKeyHash, uiNode.l());
            zvb.d(columnUpdater, uiNode.j());
            zvb.e(columnUpdater, columnMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            um7 statusModifier = qda.h(modifier, 0.0F, 1, null);
            xl9 cardShape = yl9.c(xe4.i(16.0F));
            vb2 cardDefaults = vb2.a;
            ec7 theme = ec7.a;
            // Status card: full width, corner radius 16, background the theme's T colour at alpha
            // 0.5. Unlike the other three cards it gets no elevation argument.
            ac2.d(statusModifier, cardShape, cardDefaults.b(gk2.p(theme.a(composer, 6).T(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, 0L, composer, 24576, 14), null, null, fq2.d(-1991962814, true, (th5) (scope, childComposer, childChanged) -> statusCard(titleRes, status, (fn2) scope, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 24);
            ac2.d(qda.h(modifier, 0.0F, 1, null), yl9.c(xe4.i(16.0F)), cardDefaults.b(theme.a(composer, 6).b0(), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.c(xe4.i(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, fq2.d(1600013675, true, (th5) (scope, childComposer, childChanged) -> receiptCard(activity, receiptLauncher, receiptName, receiptPhone, status, receiptArea, receiptAddress, (fn2) scope, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 16);
            um7 goodsModifier = qda.h(modifier, 0.0F, 1, null);
            // The whole goods card is clickable and runs onBuyAgain, so tapping the card and the
            // buy-again button both lead to buyAgain.
            boolean clickChanged = composer.U(onBuyAgain) | composer.k(goodsOrder);
            Object clickSlot = composer.f();
            if (clickChanged || clickSlot == mb3.a_4.a()) {
                clickSlot = (bh5) () -> OrderDetailScreen$lambda$17$0$2$0(onBuyAgain, goodsOrder);
                composer.L(clickSlot);
            }
            ac2.d(th2.l(goodsModifier, false, null, null, null, (bh5) clickSlot, 15, null), yl9.c(xe4.i(16.0F)), cardDefaults.b(theme.a(composer, 6).b0(), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.c(xe4.i(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, fq2.d(1733600586, true, (th5) (scope, childComposer, childChanged) -> goodsCard(goodsOrder, onConfirmReceipt, onExpressClick, onBuyAgain, status, (fn2) scope, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 196608, 16);
            // Order info card: same shape, colour and elevation 2 as the receipt and goods cards.
            ac2.d(qda.h(modifier, 0.0F, 1, null), yl9.c(xe4.i(16.0F)), cardDefaults.b(theme.a(composer, 6).b0(), 0L, 0L, 0L, composer, 24576, 14), cardDefaults.c(xe4.i(2.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62), null, fq2.d(1867187497, true, (th5) (scope, childComposer, childChanged) -> orderInfoCard(activity, goodsOrder, status, (fn2) scope, (mb3) childComposer, (Integer) childChanged), composer, 54), composer, 196614, 16);
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    public static xub onBuyAgainSelected(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        return onCreate$lambda$0$0$1$0(activity, goodsOrder);
    }

    public static xub topBarTitle(int titleRes, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$16$0(titleRes, composer, changed);
    }

    public static xub topBarNavigation(bh5 onBack, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$16$1(onBack, composer, changed);
    }

    /**
     * Shows loading and queries the goods by goods_id, not by order id. Success goes to
     * onGoodsQueried and failure to onLoadError, and both dismiss the loading.
     */
    private final void buyAgain(GoodsOrder goodsOrder) {
        showLoading();
        getMAGGoodsViewModel().queryGoodsDetail(goodsOrder.getGoods_id(), (dh5) goodsList -> onGoodsQueried(this, (GoodsList) goodsList), (dh5) error -> onLoadError(this, (String) error));
    }

    public static xub onConfirmReceiptSelected(OrderDetailActivity activity, GoodsOrder goodsOrder, bh5 onConfirmed) {
        return onCreate$lambda$0$0$2$0(activity, goodsOrder, onConfirmed);
    }

    /**
     * Shows loading and confirms by order id. Success goes to onReceiptConfirmed, which also runs
     * onConfirmed; failure goes to onConfirmError, and both dismiss the loading.
     */
    private final void confirmReceipt(GoodsOrder goodsOrder, bh5 onConfirmed) {
        showLoading();
        getMAGGoodsViewModel().confirmOrder(goodsOrder.getId(), () -> onReceiptConfirmed(this, goodsOrder, onConfirmed), (dh5) error -> onConfirmError(this, (String) error));
    }

    public static xub orderInfoCard(OrderDetailActivity activity, GoodsOrder goodsOrder, er7 status, fn2 scope, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$17$0$4(activity, goodsOrder, status, scope, composer, changed);
    }

    public static xub onExpressSelected(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        return onCreate$lambda$0$0$3$0(activity, goodsOrder);
    }

    public static xub onExtraActionSelected(GoodsOrder goodsOrder, dh5 callback) {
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

    public static xub goodsCard(GoodsOrder goodsOrder, rh5 onConfirmReceipt, dh5 onExpressClick, dh5 onBuyAgain, er7 status, fn2 scope, mb3 composer, int changed) {
        return OrderDetailScreen$lambda$17$0$3(goodsOrder, onConfirmReceipt, onExpressClick, onBuyAgain, status, scope, composer, changed);
    }

    public static xub onReceiptConfirmed(OrderDetailActivity activity, GoodsOrder goodsOrder, bh5 onConfirmed) {
        activity.dismissLoading();
        // Sets status 3 on the order object itself, for example for a later express launch that
        // passes this order. The visible screen changes only through onConfirmed, because the
        // remembered status was seeded once.
        goodsOrder.setStatus(3);
        onConfirmed.invoke();
        return xub.a;
    }

    /**
     * Failure callback of queryGoodsDetail: dismisses loading and passes the message to vhb.k.
     */
    public static xub onLoadError(OrderDetailActivity activity, String message) {
        activity.dismissLoading();
        vhb.k(message);
        return xub.a;
    }

    /**
     * Builds the screen's callbacks and stores each in a slot. Back, buy again, confirm and
     * express are rebuilt only when composer.k(activity) reports a new activity; the extra-action
     * lambda is stored once. It then calls OrderDetailScreen with them.
     */
    private static final xub onCreate$lambda$0$0(OrderDetailActivity activity, GoodsOrder goodsOrder, mb3 composer, int changed) {
        if (!composer.D((changed & 3) != 2, changed & 1)) {
            composer.B();
        } else {
            if (pb3.j()) {
                pb3.m(1634609851, changed, -1, "com.norbelia.total.activity.order.OrderDetailActivity.onCreate.<anonymous>.<anonymous> (OrderDetailActivity.kt:97)");
            }
            boolean backChanged = composer.k(activity);
            Object backSlot = composer.f();
            if (backChanged || backSlot == mb3.a_4.a()) {
                backSlot = (bh5) () -> onCreate$lambda$0$0$0$0(activity);
                composer.L(backSlot);
            }
            bh5 onBack = (bh5) backSlot;
            boolean buyAgainChanged = composer.k(activity);
            Object buyAgainSlot = composer.f();
            if (buyAgainChanged || buyAgainSlot == mb3.a_4.a()) {
                buyAgainSlot = (dh5) order -> onBuyAgainSelected(activity, (GoodsOrder) order);
                composer.L(buyAgainSlot);
            }
            dh5 onBuyAgain = (dh5) buyAgainSlot;
            boolean confirmChanged = composer.k(activity);
            Object confirmSlot = composer.f();
            if (confirmChanged || confirmSlot == mb3.a_4.a()) {
                confirmSlot = (rh5) (order, onConfirmed) -> onConfirmReceiptSelected(activity, (GoodsOrder) order, (bh5) onConfirmed);
                composer.L(confirmSlot);
            }
            rh5 onConfirmReceipt = (rh5) confirmSlot;
            boolean expressChanged = composer.k(activity);
            Object expressSlot = composer.f();
            if (expressChanged || expressSlot == mb3.a_4.a()) {
                expressSlot = (dh5) order -> onExpressSelected(activity, (GoodsOrder) order);
                composer.L(expressSlot);
            }
            dh5 onExpressClick = (dh5) expressSlot;
            Object extraSlot = composer.f();
            if (extraSlot == mb3.a_4.a()) {
                extraSlot = (rh5) (order, callback) -> onExtraActionSelected((GoodsOrder) order, (dh5) callback);
                composer.L(extraSlot);
            }
            activity.OrderDetailScreen(goodsOrder, onBack, onBuyAgain, onConfirmReceipt, onExpressClick, (rh5) extraSlot, composer, GoodsOrder.$stable | 0x30000);
            if (pb3.j()) {
                pb3.l();
            }
        }
        return xub.a;
    }

    private static final xub onCreate$lambda$0$0$0$0(OrderDetailActivity activity) {
        // Back simply finishes the activity; nothing on this screen needs saving first.
        activity.finish();
        return xub.a;
    }

    private static final xub onCreate$lambda$0$0$1$0(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        activity.buyAgain(goodsOrder);
        return xub.a;
    }

    private static final xub onCreate$lambda$0$0$2$0(OrderDetailActivity activity, GoodsOrder goodsOrder, bh5 onConfirmed) {
        activity.confirmReceipt(goodsOrder, onConfirmed);
        return xub.a;
    }

    private static final xub onCreate$lambda$0$0$3$0(OrderDetailActivity activity, GoodsOrder goodsOrder) {
        // Opens ExpressActivity with the whole order under "data".
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra("data", goodsOrder);
        activity.startActivity(intent);
        return xub.a;
    }

    private static final xub onCreate$lambda$0$0$4$0(GoodsOrder goodsOrder, dh5 callback) {
        return xub.a;
    }
}
