/*
 * Runs the shop pages under Robolectric against an AnGuoServer. Some pages are reached through the
 * countdown app's Settings tab and others are built from intents. Orders and receipts are set up
 * through ShopApi directly with runBlocking, so each UI test starts from server state made in a
 * few calls. logIn creates a server user, stores its token and saves its info as login params, and
 * tearDown logs out after every test. Request counts read from the server's log show how many
 * pages the grid asked for.
 */
package com.norbelia.total

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.activity.integral.withdraw.WithDrawActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.Receipt
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.net.api.ShopApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shop pages (gift exchange, order detail, withdraw) against the anguo-server stand-in, then their rules. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private lateinit var server: AnGuoServer

    @Before
    fun setUp() {
        server = AnGuoServer.startForApp()
    }

    @After
    fun tearDown() {
        // Logging out here leaves no saved login for the next test, whatever this one did.
        AGV2UserUtils.logout()
        server.stop()
    }

    @Test
    fun giftGridShowsAPageLoadsTheNextAtItsEndAndOpensAGood() {
        // Reached through Settings, so the intent is the one the app itself builds.
        val activity = Robolectric.buildActivity(GiftExchangeActivity::class.java, fromSettings("Gift exchange")).setup().get()
        waitFor("first page") { "Notebook" in texts(activity) }
        // The first page costs one list request; reaching the grid's end asks for the next.
        assertEquals(1, requests("/v2/goods/list"))

        // Scrolls inside the wait, because the next page is only requested once the end is reached
        // after the first page has loaded.
        waitFor("second page") { scrollGridToEnd(activity); "Scarf" in texts(activity) }
        assertEquals(2, requests("/v2/goods/list"))

        click(activity, "Scarf")
        // The started intent must carry the good, since the detail page below is built from it
        // alone.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, opened).setup().get()
        assertTrue(texts(detail).containsAll(listOf("Scarf", "3200 Points", "Exchange with points")))

        click(activity, "Points details")
        assertEquals(IntegralActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(activity, "Log in or register to suggest a new gift")
        // While logged out, the suggestion link opens the login sheet on this page.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") != null)
    }

    @Test
    fun orderShowsItselfAndGoesToAnotherAddress() {
        logIn()
        val home = saveReceipt("Ann", "13800000001", "Beijing Haidian", "1 Road")
        val office = saveReceipt("Ben", "13800000002", "Shanghai Pudong", "2 Street")
        // Buys good 1 with the home address; the page must show its 1500 points and its trade
        // number.
        val order = buy(1, home)
        val activity = openOrder(order)
        waitFor("order") { "Ann, 13800000001" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("To be delivered", "Beijing Haidian 1 Road", "Notebook", "Points: 1500", "x 1", order.out_trade_no)))

        click(activity, "Change")
        // Change opens the receipt list for a result, with showUse set so that an address can be
        // picked.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReceiptListActivity::class.java.name, pick.intent.component!!.className)
        assertTrue(pick.intent.getBooleanExtra("showUse", false))
        // Returns the office address as the picked one; the page updates both itself and the
        // server's copy of the order.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", office))
        waitFor("new address") { "Ben, 13800000002" in texts(activity) && "Shanghai Pudong 2 Street" in texts(activity) }
        assertEquals("Ben", orderOnServer(order.id).receipt_name)

        click(activity, "Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(order.out_trade_no, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        // Drains the queue of started activities so the peek below sees only what Buy again
        // starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, "Buy again")
        // Buy again does not start its page on the click itself, hence the wait.
        waitFor("the good again") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1L, (shadowOf(activity).nextStartedActivity.getSerializableExtra("data") as Goods).id)
    }

    @Test
    fun withdrawAsksForLoginThenBindsAFirstAccountAndWithdraws() {
        // While logged out, the withdraw page only offers a login.
        val loggedOut = Robolectric.buildActivity(WithDrawActivity::class.java, fromSettings("Withdraw")).setup().get()
        waitFor("login prompt") { "Log in with your phone to withdraw points" in texts(loggedOut) }
        click(loggedOut, "Log in")
        assertTrue(loggedOut.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") != null)

        logIn()
        // Builds a new page after logIn, because the first one was built before the login.
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        waitFor("bind form") { "Bind an Alipay account" in texts(activity) }
        type(activity, "Alipay account", "ann@alipay")
        type(activity, "Real name", "Ann Lee")
        click(activity, "Bind")
        // The bound account shows as the account, a line break, and the name in brackets.
        waitFor("bound account") { "ann@alipay\n(Ann Lee)" in texts(activity) }

        type(activity, "Points to withdraw", "2000")
        click(activity, "Withdraw to ann@alipay")
        waitFor("history opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(IntegralActivity::class.java.name, history.component!!.className)
        val records = Robolectric.buildActivity(IntegralActivity::class.java, history).setup().get()
        // Withdrawing 2000 of a new user's 20000 points leaves 18000, and the record below shows
        // -2000.
        waitFor("withdrawal listed") { "Withdraw to Alipay ann@alipay: 1.90 yuan" in texts(records) }
        assertTrue("Points balance: 18000" in texts(records))
        assertTrue("-2000" in texts(records))
    }

    // The rules the pages rest on

    @Test
    fun gridStopsAskingWhenNoMoreGoodsRemain() {
        // Built without Settings, because only the grid's paging is under test.
        val activity = Robolectric.buildActivity(GiftExchangeActivity::class.java).setup().get()
        waitFor("first page") { "Notebook" in texts(activity) }
        waitFor("second page") { scrollGridToEnd(activity); "Scarf" in texts(activity) }
        // Five more scrolls to the end after the second page must not ask again: the count stays
        // at two and Old mug never appears.
        repeat(5) { scrollGridToEnd(activity); idle(200) }
        assertEquals(2, requests("/v2/goods/list"))
        assertFalse("Old mug" in texts(activity))
    }

    @Test
    fun confirmingReceiptCompletesADeliveredOrderOnly() {
        logIn()
        val order = buy(2, saveReceipt("Ann", "13800000001", "Beijing Haidian", "1 Road"))
        val waiting = openOrder(order)
        waitFor("order") { "To be delivered" in texts(waiting) }
        // An order that has not shipped shows neither receipt confirmation nor logistics.
        assertFalse("Confirm receipt" in texts(waiting))
        assertFalse("Logistics" in texts(waiting))

        // Marks the order shipped on the server with a company and a number. The page is rebuilt
        // from the server's order, because the first page was built from the unshipped copy.
        stub("/stub/order/ship", """{"order_id":${order.id},"company":"Swift","number":"SW1"}""")
        val shipped = openOrder(orderOnServer(order.id))
        waitFor("shipped order") { "Pending receipt" in texts(shipped) }
        // Once the order has shipped, its address can no longer be changed.
        assertFalse("Change" in texts(shipped))
        assertTrue(texts(shipped).containsAll(listOf("Swift", "SW1")))
        click(shipped, "Logistics")
        assertEquals(ExpressActivity::class.java.name, shadowOf(shipped).nextStartedActivity.component!!.className)

        click(shipped, "Confirm receipt")
        waitFor("completed") { "Completed" in texts(shipped) && "Confirm receipt" !in texts(shipped) }
        // Status 3 is what the server holds once receipt has been confirmed.
        assertEquals(3, orderOnServer(order.id).status)
    }

    @Test
    fun exchangeNeedsEnoughPointsAndWithdrawalsStayWithinTheLimits() {
        logIn()
        val receipt = saveReceipt("Ann", "13800000001", "Beijing Haidian", "1 Road")
        // Four orders of good 15, priced at 5000 like the lamp below, spend 4 × 5000 = 20000,
        // which is all a new user has. The lamp is therefore refused, and the balance reads 0.
        repeat(4) { buy(15, receipt) }
        val lamp = Goods(15, "Desk lamp", lowest_price = 5000.0, stock = 16)
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java).putExtra("data", lamp)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).setup().get()
        click(detail, "Exchange with points")
        val pick = shadowOf(detail).nextStartedActivityForResult
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", receipt))
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "Not enough points" }
        // The refusal leaves the detail page open.
        assertFalse(detail.isFinishing)
        assertEquals(0L, balance())

        // A second logIn switches to a new user with a full balance for the withdrawal checks.
        logIn()
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        waitFor("bind form") { "Bind an Alipay account" in texts(activity) }
        type(activity, "Alipay account", "first@alipay")
        type(activity, "Real name", "Ann Lee")
        click(activity, "Bind")
        waitFor("bound") { "first@alipay\n(Ann Lee)" in texts(activity) }

        // Each amount lies just outside 1000 to 10000. The toast is reset between them so that
        // each wait sees its own refusal.
        for (points in listOf("999", "10001")) {
            type(activity, "Points to withdraw", points)
            click(activity, "Withdraw to first@alipay")
            waitFor("refused $points") { ShadowToast.getTextOfLatestToast() == "Withdraw between 1000 and 10000 points" }
            ShadowToast.reset()
        }
        assertEquals(20000L, balance())

        // Tapping the bound account reopens the bind form for a new account.
        click(activity, "first@alipay\n(Ann Lee)")
        type(activity, "Alipay account", "second@alipay")
        type(activity, "Real name", "Ann Lee")
        click(activity, "Bind")
        waitFor("rebound") { "second@alipay\n(Ann Lee)" in texts(activity) && "Bind an Alipay account" !in texts(activity) }
        // The server now holds the second account.
        assertEquals("second@alipay", runBlocking { ShopApi.withdrawCheck() }.data!!.accounts!!.account)

        // Withdrawing all means the whole 20000, which is above the 10000 limit, so it is refused
        // and nothing is taken.
        click(activity, "Withdraw all points")
        click(activity, "Withdraw to second@alipay")
        waitFor("all points refused") { ShadowToast.getTextOfLatestToast() == "Withdraw between 1000 and 10000 points" }
        assertEquals(20000L, balance())
    }

    // The app's side

    private fun logIn() {
        // Creates a server user and puts its token where the SDK reads it. It then saves the info
        // the server returns for that token as login params.
        val user = server.users.create()
        TokenManager.setToken(server.users.issueToken(user))
        AGV2UserUtils.saveLoginParams(runBlocking { BaseApi.v2UserAPi.getUserInfo() }.data!!)
    }

    /**
     * Sent with id 0; the returned receipt carries the server's id, which buy needs.
     */
    private fun saveReceipt(name: String, phone: String, area: String, address: String): Receipt =
        runBlocking { ShopApi.saveReceipt(Receipt(0, name, phone, area, address)) }.data!!

    private fun buy(goodsId: Long, receipt: Receipt): GoodsOrder {
        // Fails with the server's message when the purchase is refused.
        val resp = runBlocking { ShopApi.buyGoods(goodsId, receipt.id) }
        assertTrue(resp.message, resp.isSuccess)
        return resp.data!!
    }

    /**
     * The points balance as the integral records answer reports it.
     */
    private fun balance(): Long = runBlocking { ShopApi.integralRecords(false) }.data!!.integral

    /**
     * Finds the order among the integral records; first throws if no record carries that id.
     */
    private fun orderOnServer(id: Long): GoodsOrder =
        runBlocking { ShopApi.integralRecords(false) }.data!!.records.mapNotNull { it.order }.first { it.id == id }

    /** A page the way a user reaches it: the countdown app's Settings tab, then its entry. */
    private fun fromSettings(entry: String): Intent {
        // Builds a fresh main activity on each call and returns the intent the entry starts, for
        // the test to build.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, "Settings")
        click(main, entry)
        return shadowOf(main).nextStartedActivity
    }

    private fun openOrder(order: GoodsOrder): OrderDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("data", order)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    }

    private fun scrollGridToEnd(activity: Activity) {
        // The grid is the first node that can scroll by an offset.
        val grid = nodes(activity).first { it.config.contains(SemanticsActions.ScrollBy) }
        // Scrolls far past any content so the grid lands at its end, then lets a frame run.
        grid.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        idle(50)
    }

    // The stand-in's side

    private fun requests(path: String): Int = synchronized(server.requestLog) { server.requestLog.count { it == path } }

    private fun stub(path: String, body: String) {
        // Only checks that the answer's text contains code 200, as these tests need no data back
        // from stub posts.
        assertTrue(server.stubPost(path, body).toString().contains("\"code\":200"))
    }
}
