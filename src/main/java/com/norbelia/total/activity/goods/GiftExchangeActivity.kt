/*
 * Shows a paged two-column grid of goods priced in integral points and lets the user open a good,
 * view integral history or log in. GiftExchangeScreen owns the list, page, loading and hasMore
 * state. fetchGoods marks loading and calls loadData, which asks AGGoodsViewModel for one page.
 * The result goes through handleGoodsPage or handleLoadError, which call back into applyPageResult
 * to update that state. Page 1 is requested once when the screen appears, and each later page is
 * requested when the last grid cell is composed while more pages remain and nothing is loading.
 */
package com.norbelia.total.activity.goods

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.layout.ContentScale
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginMigrationHelper
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the Compose screen and turns its clicks into navigation: finishing, opening integral
 * history, starting login, or opening the goods detail screen.
 */
@AndroidEntryPoint
class GiftExchangeActivity : Hilt_GiftExchangeActivity() {

    /**
     * The view model is scoped to this activity by viewModels() and is used only for getAllGoods
     * paging.
     */
    private val agGoodsViewModel: AGGoodsViewModel by viewModels()
    /**
     * Built once when the activity is constructed and bound to the two handlers below. The login
     * banner hands its onSuccess and onFailure to AGLoginMigrationHelper.login.
     */
    private val loginCallback = AGLoginMigrationHelper.createLoginCallback(
        this,
        ::onLoginSuccess,
        ::onLoginFailed
    )

    /**
     * After a successful login the user goes on to NewGiftSuggestActivity. The returned user info
     * is not read.
     */
    private fun onLoginSuccess(userInfo: AGV2UserInfo) {
        startActivity(Intent(this, NewGiftSuggestActivity::class.java))
    }

    /**
     * Every failure status gets the same login-cancelled toast.
     */
    private fun onLoginFailed(status: LoginFailedStatus) {
        showToast(R.string.login_cancel)
    }

    /**
     * Shows the loading indicator, then requests one page. Both outcomes end in a call to
     * onPageLoaded with the page number to use next and whether more pages may follow.
     */
    private fun loadData(
        page: Int,
        data: MutableList<Goods>,
        onPageLoaded: (page: Int, hasMore: Boolean) -> Unit
    ) {
        showLoading()
        agGoodsViewModel.getAllGoods(
            page,
            onSuccess = { list -> handleGoodsPage(page, data, onPageLoaded, list) },
            onError = { errorText -> handleLoadError(onPageLoaded, page, errorText) }
        )
    }

    /**
     * Worked example: page 1 returns 15 items, so data is cleared, filled with 15 items and
     * onPageLoaded(2, true) is called. Page 2 then returns 7 items, so they are appended and
     * onPageLoaded(3, false) stops paging. An empty page calls onPageLoaded(page, false) and leaves
     * the page number unchanged.
     */
    private fun handleGoodsPage(
        page: Int,
        data: MutableList<Goods>,
        onPageLoaded: (page: Int, hasMore: Boolean) -> Unit,
        list: List<Goods>
    ) {
        dismissLoading()
        // Clearing only on page 1 makes a reload start from an empty list instead of appending the
        // same goods again. The grid keys cells by id, and repeated ids would collide.
        if (page == 1) {
            data.clear()
        }
        if (list.isEmpty()) {
            onPageLoaded(page, false)
        } else {
            data.addAll(list)
            // A full page means more pages may follow.
            onPageLoaded(page + 1, list.size >= AGGoodsViewModel.PAGE_SIZE)
        }
    }

    /**
     * The page number is passed back unchanged, so it is not advanced. Because hasMore becomes
     * false, the grid stops requesting further pages after an error.
     */
    private fun handleLoadError(onPageLoaded: (page: Int, hasMore: Boolean) -> Unit, page: Int, errorText: String) {
        dismissLoading()
        showToast(errorText)
        onPageLoaded(page, false)
    }

    /**
     * Renders only the TopAppBar that GiftExchangeScreen passes to Scaffold as its topBar. It has
     * a back arrow on the left and an integral-history action on the right.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun GiftExchangeTopBar(onBack: () -> Unit, onIntegralClick: () -> Unit) {
        TopAppBar(
            title = { Text(stringResource(R.string.title_bonus_exchange)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(com.norbelia.total.R.string.back),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            actions = {
                IconButton(onClick = onIntegralClick) {
                    Icon(
                        Icons.Default.History,
                        contentDescription = stringResource(R.string.title_integral_information),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
        )
    }

    @Composable
    private fun GiftExchangeScreen(
        onBack: () -> Unit,
        onIntegralClick: () -> Unit,
        onLoginClick: () -> Unit,
        onGoodsClick: (Goods) -> Unit
    ) {
        // The list is a snapshot state list filled in place by handleGoodsPage, so adding or
        // clearing items recomposes the grid. The page, loading and hasMore values are changed
        // only through the callbacks given to fetchGoods.
        val goodsList = remember { mutableStateListOf<Goods>() }
        var page by remember { mutableIntStateOf(1) }
        var isLoading by remember { mutableStateOf(false) }
        var hasMore by remember { mutableStateOf(true) }
        // The Unit key makes this run once when the screen enters composition, always starting at
        // page 1.
        LaunchedEffect(Unit) { fetchGoods(goodsList, onIsLoadingChange = { isLoading = it }, onPageChange = { page = it }, onHasMoreChange = { hasMore = it }, page = 1) }
        Scaffold(
            topBar = { GiftExchangeTopBar(onBack = onBack, onIntegralClick = onIntegralClick) },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable { onLoginClick() },
                    shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.primary.copy(alpha = 0.45f)
                ) { Text(stringResource(R.string.title_register), color = Color.White, fontSize = 15.sp, modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) }
                val colorScheme = MaterialTheme.colorScheme
                // The empty message appears only when the list is empty and no request is running.
                // During the first load the grid branch is shown instead, with its spinner item.
                if (goodsList.isEmpty() && !isLoading) {
                    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Surface(modifier = Modifier.size(80.dp), shape = CircleShape, color = colorScheme.primary.copy(alpha = 0.1f)) { Image(painter = painterResource(R.drawable.bg_no_data), contentDescription = null) }
                        Spacer(modifier = Modifier.height(18.dp))
                        Text(stringResource(R.string.loading_layout_empty_text), fontSize = 15.sp, color = colorScheme.onSurface)
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Cells are keyed by goods id, so the grid can follow items across
                        // recompositions when pages are appended.
                        items(count = goodsList.size, key = { goodsList[it].id }, contentType = { null }) { index ->
                            val goods = goodsList[index]
                            GoodsGridCard(goods = goods, onClick = { onGoodsClick(goods) })
                            // Load the next page once the last item is shown.
                            if (index == goodsList.size - 1 && hasMore && !isLoading) { LaunchedEffect(page) { fetchGoods(goodsList, onIsLoadingChange = { isLoading = it }, onPageChange = { page = it }, onHasMoreChange = { hasMore = it }, page = page) } }
                        }
                        // While a request runs, a spinner cell is added after the cards, so it
                        // sits below the last loaded goods.
                        if (isLoading) { item { Box(modifier = Modifier.fillMaxSize().height(120.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) } } }
                    }
                }
            }
        }
    }

    /**
     * Bridges the Compose state and the callback-based loader. Setting loading to true before the
     * request makes the last-item check in the grid false, so recomposition does not start a
     * second request for the same page.
     */
    private fun fetchGoods(
        goodsList: SnapshotStateList<Goods>,
        onIsLoadingChange: (Boolean) -> Unit,
        onPageChange: (Int) -> Unit,
        onHasMoreChange: (Boolean) -> Unit,
        page: Int
    ) {
        onIsLoadingChange(true)
        loadData(page, goodsList) { nextPage, hasMore -> applyPageResult(onIsLoadingChange, onPageChange, onHasMoreChange, nextPage, hasMore) }
    }

    /**
     * Clears loading first, then stores the next page and the hasMore flag. Once loading is false,
     * a later recomposition of the last cell can start the next page if hasMore allows.
     */
    private fun applyPageResult(onIsLoadingChange: (Boolean) -> Unit, onPageChange: (Int) -> Unit, onHasMoreChange: (Boolean) -> Unit, nextPage: Int, hasMore: Boolean) {
        onIsLoadingChange(false)
        onPageChange(nextPage)
        onHasMoreChange(hasMore)
    }

    /**
     * The app icon is looked up once per card through remember. It is used as both the placeholder
     * and the error image for the goods picture.
     */
    @Composable
    fun GoodsGridCard(goods: Goods, onClick: () -> Unit) {
        val context = LocalContext.current; val appIcon = remember { AppIconUtils.getAppIcon(context) }
        Card(modifier = Modifier.fillMaxWidth().clickable { onClick() }, shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) { goodsGridCardContent(context, goods, appIcon) }
    }

    /**
     * Draws a square cropped image from publicity_map with rounded top corners, then the name on
     * one line and the lowest price. A missing name shows as an empty string. The price goes
     * through toLong, so it is always shown as a whole number followed by the integral label.
     */
    @Composable
    private fun ColumnScope.goodsGridCardContent(context: Context, goods: Goods, appIcon: Drawable) {
        Column(modifier = Modifier.fillMaxWidth()) {
            AsyncImage(model = ImageRequest.Builder(context).data(goods.publicity_map).crossfade(true).placeholder(appIcon).error(appIcon).build(), contentDescription = goods.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
            Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) { Text(text = goods.name ?: "", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurface, maxLines = 1); Spacer(modifier = Modifier.height(6.dp)); Text(text = "${goods.lowest_price.toLong()} ${stringResource(R.string.integral)}", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary) }
        }
    }

    /**
     * Wraps the screen in the app theme and maps each screen event to an activity action. Tapping
     * a good passes the Goods to GoodsDetailActivity as the "data" extra.
     */
    @Composable
    private fun giftExchangeContent() {
        AGThemeCompose {
            GiftExchangeScreen(
                onBack = { finish() },
                onIntegralClick = { AGPageUtils.enterIntegralActivity(this) },
                onLoginClick = { AGLoginMigrationHelper.login(this, loginCallback::onSuccess, loginCallback::onFailure) },
                onGoodsClick = { goods -> startActivity(Intent(this, GoodsDetailActivity::class.java).apply { putExtra("data", goods) }) }
            )
        }
    }

    /**
     * The whole UI is Compose content, and no layout resource is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { giftExchangeContent() }
    }
}
