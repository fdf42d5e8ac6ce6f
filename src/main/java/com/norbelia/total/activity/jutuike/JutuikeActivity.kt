package com.norbelia.total.activity.jutuike

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbelia.total.R
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.WebViewActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.bean.JutuikeActivity as JutuikeActivityBean
import com.norbelia.total.bean.JutuikeEntry
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginMigrationHelper
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGJutuikeViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JutuikeActivity : Hilt_JutuikeActivity() {

    companion object {
        private const val TAG = "JutuikeActivity"
        /**
         * Key under which callers put a serializable JutuikeEntry; onCreate reads it back with
         * getSerializableExtra.
         */
        const val EXTRA_ENTRY = "entry"
    }

    /**
     * Scoped to this activity, so list requests and link requests go through the same view model
     * instance.
     */
    private val viewModel: AGJutuikeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 默认展示券合集，若传入有效分类则使用对应分类
        val entryFromIntent = intent.getSerializableExtra(EXTRA_ENTRY) as? JutuikeEntry
        // An entry is used if either its name or its code is non-empty, so an entry with name ""
        // and code "food" is kept. A missing extra, a value of another type (the safe cast yields
        // null) or an entry with both fields empty falls back to the all-coupons entry with code
        // "all".
        val defaultEntry = if (entryFromIntent != null && (entryFromIntent.name.isNotEmpty() || entryFromIntent.code.isNotEmpty())) {
            entryFromIntent
        } else {
            JutuikeEntry(name = getString(R.string.jutuike_all_coupons), code = "all")
        }

        // onBack simply finishes the activity. onItemClick routes taps into loadLink with the
        // entry current at tap time, which may differ from the launch entry after a load.
        setContent {
            AGThemeCompose {
                JutuikeScreen(
                    entry = defaultEntry,
                    onBack = { finish() },
                    onItemClick = { activity, entry ->
                        loadLink(activity, entry)
                    },
                )
            }
        }
    }

    /**
     * Holds all screen state in remember. The list is replaced wholesale on every load, the search
     * filters it locally without new requests, and refresh reloads whatever entry the last
     * successful response returned.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun JutuikeScreen(
        entry: JutuikeEntry,
        onBack: () -> Unit,
        onItemClick: (JutuikeActivityBean, JutuikeEntry) -> Unit,
    ) {
        val context = LocalContext.current
        // Resolved once and reused as both placeholder and error image for the banner.
        val defaultIcon = remember { AppIconUtils.getAppIcon(context) }

        // 当前分类入口
        var currentEntry by remember { mutableStateOf<JutuikeEntry>(entry) }

        var searchQuery by remember { mutableStateOf("") }
        // A snapshot list, so clear and addAll trigger recomposition without replacing the list
        // object.
        val gridEntries = remember { mutableStateListOf<JutuikeActivityBean>() }
        var isLoading by remember { mutableStateOf(false) }

        // 重新加载当前分类的活动列表
        fun triggerRefresh() {
            // This local function captures the state above and reads currentEntry at call time, so
            // a refresh after a load requests the entry that load returned. isLoading is reset on
            // both success and error, which lets the empty state appear after a failed request.
            isLoading = true
            loadActivities(
                entry = currentEntry,
                onLoaded = { loadedEntry, activities ->
                    isLoading = false
                    currentEntry = loadedEntry
                    gridEntries.clear()
                    gridEntries.addAll(activities)
                },
                onError = {
                    isLoading = false
                },
            )
        }

        // 加载数据
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the screen enters composition, not on every
            // recomposition.
            triggerRefresh()
        }

        // 过滤数据
        val filteredEntries = remember(searchQuery, gridEntries.toList()) {
            // The list copy in the remember keys is needed because the state list keeps the same
            // identity; the copy changes whenever its contents are replaced, which recomputes the
            // filter. Matching is case-insensitive across name, description and category on the
            // trimmed query: "  Tea " matches an act_name of "Green tea", and a blank query
            // returns the whole list.
            val keyword = searchQuery.trim()
            if (keyword.isEmpty()) {
                gridEntries
            } else {
                gridEntries.filter { item ->
                    item.act_name.contains(keyword, true)
                            || item.desc.contains(keyword, true)
                            || item.cate_name.contains(keyword, true)
                }
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = currentEntry.name.ifEmpty { stringResource(R.string.jutuike_all_coupons) },
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { triggerRefresh() }) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // 分类横幅
                if (currentEntry.banner.isNotEmpty()) {
                    // Drawn only when the entry carries a banner URL; 140dp tall, cropped to fill
                    // the width.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(currentEntry.banner)
                            .crossfade(true)
                            .placeholder(defaultIcon)
                            .error(defaultIcon)
                            .build(),
                        contentDescription = currentEntry.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }

                // 搜索栏
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = {
                        Text(stringResource(R.string.search))
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            // Clearing the query makes filteredEntries return the full list again;
                            // typing never sends a request.
                            IconButton(onClick = { searchQuery = "" }) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(24.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    ),
                )

                // The empty state needs an empty filtered list and no load in progress, so during
                // the first load an empty grid shows instead. It also appears when the search
                // matches nothing, and its button then reloads rather than clearing the search.
                if (filteredEntries.isEmpty() && !isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 60.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Surface(
                                modifier = Modifier.size(72.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    Icon(
                                        Icons.Default.Info,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(R.string.no_more_data),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Button(
                                onClick = { triggerRefresh() },
                                shape = RoundedCornerShape(20.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                            ) {
                                Text(text = stringResource(R.string.refresh))
                            }
                        }
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // act_id is the lazy grid key, so ids must be unique within one list.
                        items(filteredEntries, key = { item -> item.act_id }) { item ->
                            JutuikeItemCard(
                                activity = item,
                                onClick = {
                                    onItemClick(item, currentEntry)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Card with an image, an optional category tag, a one-line title and up to two lines of
     * description; the whole card is clickable and forwards to the screen's onItemClick.
     */
    @Composable
    private fun JutuikeItemCard(
        activity: JutuikeActivityBean,
        onClick: () -> Unit,
    ) {
        val context = LocalContext.current
        val defaultIcon = remember { AppIconUtils.getAppIcon(context) }
        // Takes the first non-empty of img, icon and poster. For example, with img empty and icon
        // set, icon is used and poster is ignored.
        val imageUrl = activity.img.ifEmpty {
            activity.icon.ifEmpty { activity.poster }
        }

        // The image keeps an aspect ratio of 1.2, so a card 150dp wide gets an image 125dp tall,
        // with only the top corners rounded to match the card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // 券图标
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(true)
                        .placeholder(defaultIcon)
                        .error(defaultIcon)
                        .build(),
                    contentDescription = activity.act_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.2f)
                        .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                ) {
                    // 分类标签
                    if (activity.cate_name.isNotEmpty()) {
                        // The tag is shown only when the category name is non-empty, so untagged
                        // items start directly with the title.
                        Surface(
                            modifier = Modifier.padding(bottom = 4.dp),
                            shape = RoundedCornerShape(4.dp),
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                        ) {
                            Text(
                                text = activity.cate_name,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }

                    // 券标题
                    Text(
                        text = activity.act_name,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // 描述
                    if (activity.desc.isNotEmpty()) {
                        // The spacer comes with the description, leaving no gap under the title
                        // when there is none.
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = activity.desc,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }

    // 加载活动列表
    private fun loadActivities(
        entry: JutuikeEntry,
        onLoaded: (JutuikeEntry, List<JutuikeActivityBean>) -> Unit,
        onError: ((String) -> Unit)? = null,
    ) {
        // Youth mode blocks the whole page: it shows an error toast and finishes the activity
        // before any request, so neither onLoaded nor onError is called.
        if (YouthModActivity.isYouthMode()) {
            showToast(R.string.youth_mode_recharge_disabled)
            finish()
            return
        }
        // Paired with dismissLoading in both callbacks below.
        showLoading()
        // A blank code is sent as "all", matching the default entry built in onCreate.
        val code = entry.code.ifEmpty { "all" }
        viewModel.getActivities(code,
            { response ->
                dismissLoading()
                // The returned entry wins over the requested one; if the response carries none,
                // the requested entry is kept and the title stays the same.
                val loadedEntry = response.entry ?: entry

                // 会员卡分类仅保留指定活动
                var filteredList = response.safeList
                // For the vip_card category only items with act_id 50 or 98 survive: a response
                // with ids [50, 51, 98] yields [50, 98]. The check uses the returned entry's code,
                // not the requested one.
                if (loadedEntry.code == "vip_card") {
                    filteredList = filteredList.filter { activity ->
                        activity.act_id == 50 || activity.act_id == 98
                    }
                }

                onLoaded(loadedEntry, filteredList)
            },
            { error ->
                dismissLoading()
                LL.e(TAG, "getActivities error: $error")
                // The error text is shown as-is and passed to onError, which in the screen only
                // resets the loading flag.
                showToast(error)
                onError?.invoke(error)
            },
        )
    }

    // 生成领券链接
    private fun loadLink(activity: JutuikeActivityBean, entry: JutuikeEntry) {
        // Phone gate: with no login phone, items with id 50 or 98, or whose category name contains
        // either literal keyword, show the bind guide and return before any loading indicator or
        // request.
        val phone = AGV2UserUtils.loginPhone
        if (phone.isEmpty() &&
            (activity.act_id == 50 || activity.act_id == 98 ||
                activity.cate_name.contains("卡券") || activity.cate_name.contains("会员"))
        ) {
            showPhoneBindGuideDialog()
            return
        }

        showLoading()
        // The uid is the package name with every non-alphanumeric character removed:
        // "com.example.app_v2" becomes "comexampleappv2". The fixed fallback is used only if
        // nothing remains.
        val uid = packageName.replace(Regex("[^a-zA-Z0-9]"), "")
        val finalUid = uid.ifEmpty { "norbelia" }
        viewModel.getLink(
            activity.act_id,
            finalUid,
            phone,
            { linkData ->
                dismissLoading()
                // long_h5 is preferred; h5 is used only when long_h5 is empty.
                val h5Link = linkData.long_h5.ifEmpty { linkData.h5 }
                // For ids 50 and 98 a non-empty link is never opened directly; the user copies it
                // through the dialog instead.
                if ((activity.act_id == 50 || activity.act_id == 98) && h5Link.isNotEmpty()) {
                    showCopyLinkDialog(h5Link)
                    return@getLink
                }

                // 优先打开 H5 链接
                if (h5Link.isNotEmpty()) {
                    if (h5Link.startsWith("weixin://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(h5Link))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            return@getLink
                        } catch (e: Exception) {
                            LL.e(TAG, "open weixin scheme error: ${e.message}")
                        }
                    }
                    val title = activity.act_name.ifEmpty { entry.name }
                    // openExternalBrowser returns false only when both the browser intent and the
                    // WebView fallback fail, so the mini-program path below is reached mainly when
                    // no H5 link was returned.
                    if (openExternalBrowser(h5Link, title)) {
                        return@getLink
                    }
                }

                // 外链打开失败时尝试小程序跳转
                val miniAppInfo = linkData.we_app_info
                // The id is the first non-empty of we_app_info.original_id, original_id,
                // we_app_info.app_id and we_app_id; a null we_app_info skips its fields.
                val originalId = (miniAppInfo?.original_id ?: "")
                    .ifEmpty { linkData.original_id }
                    .ifEmpty { miniAppInfo?.app_id.orEmpty() }
                    .ifEmpty { linkData.we_app_id }
                // The page path comes from we_app_info.page_path, falling back to we_page_path.
                val miniAppPath = (miniAppInfo?.page_path ?: "")
                    .ifEmpty { linkData.we_page_path }
                // Both values must be non-empty before a launch is attempted; the &&
                // short-circuits so no launch happens otherwise.
                if (originalId.isNotEmpty() && miniAppPath.isNotEmpty() &&
                    launchWeChatMiniProgram(originalId, miniAppPath)
                ) {
                    return@getLink
                }

                // Reached when every route above either had no data or failed to open.
                showToast(R.string.jutuike_link_fail)
            },
            { error ->
                dismissLoading()
                LL.e(TAG, "getLink error: $error")
                // An empty error message is replaced by the generic link-failure text, so the
                // toast is never blank.
                showToast(error.ifEmpty { getString(R.string.jutuike_link_fail) })
            },
        )
    }

    /**
     * Returns false without a configured WeChat app id, when WeChat is not installed, or on any
     * exception; otherwise returns the result of sendReq. The release type targets the published
     * version of the mini program.
     */
    private fun launchWeChatMiniProgram(originalId: String, path: String): Boolean {
        return try {
            val appId = AGPayUtils.getWeChatAppId().orEmpty()
            if (appId.isEmpty()) {
                return false
            }
            val api = WXAPIFactory.createWXAPI(this, appId, false)
            if (!api.isWXAppInstalled) {
                return false
            }
            val request = WXLaunchMiniProgram.Req().apply {
                userName = originalId
                this.path = path
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(request)
        } catch (e: Exception) {
            LL.e(TAG, "launchWeChatMiniProgram error: ${e.message}")
            false
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in a new task. If that throws, for example when no app can
     * handle the URL, it falls back to the in-app WebViewActivity with "url" and "title" extras;
     * it returns false only if both attempts throw.
     */
    private fun openExternalBrowser(url: String, title: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            true
        } catch (e: Exception) {
            LL.e(TAG, "openExternalBrowser failed: ${e.message}, falling back to WebView")
            try {
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", title)
                }
                startActivity(intent)
                true
            } catch (fallbackError: Exception) {
                LL.e(TAG, "open WebViewActivity fallback failed: ${fallbackError.message}")
                false
            }
        }
    }

    /**
     * The OK button copies the link and then opens WeChat. Returning false from DialogX button
     * listeners lets the dialog close after either button.
     */
    private fun showCopyLinkDialog(url: String) {
        MessageDialog.show(
            getString(R.string.tips),
            getString(R.string.jutuike_wechat_only_prompt),
            getString(R.string.jutuike_copy_and_open_wechat),
            getString(R.string.cancel),
        )
            .setOkButton { _, _ ->
                CopyTextUtils.copyTextToBoardAndShowOk(this, url)
                // Opened after the copy, so the link is already on the clipboard when WeChat
                // appears.
                AGLoginUtils.openWeChatApp(this)
                false
            }
            .setCancelButton { _, _ ->
                false
            }
    }

    /**
     * Guides users without a login phone to log in or bind one; neither choice retries the link
     * request.
     */
    private fun showPhoneBindGuideDialog() {
        MessageDialog.show(
            getString(R.string.warm_tips),
            getString(R.string.phone_bind_guide_msg),
            getString(R.string.go_login_or_bind),
            getString(R.string.cancel_recharge),
        )
            .setOkButton { _, _ ->
                if (AGV2UserUtils.isLogin()) {
                    // A logged-in user without a phone goes to the personal information screen to
                    // bind one.
                    startActivity(Intent(this, AGPersonalInformationActivity::class.java))
                } else {
                    // A user who is not logged in goes through the login flow instead.
                    AGLoginMigrationHelper.login(this)
                }
                false
            }
            .setCancelButton { _, _ ->
                false
            }
    }

}
