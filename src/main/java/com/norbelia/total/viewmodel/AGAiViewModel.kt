/*
 * Chat state lives in Compose snapshot lists and values, so the UI recomposes as they change. load
 * seeds the conversation once and fetches the models and the balance. sendMessage and
 * regenerateMessage both refuse while an answer streams or the user is logged out, then call
 * stream. stream snapshots the messages into a request, appends an empty assistant message and
 * fills it from AGAiStreamHelper's chunk, error and completion callbacks. isChatting stays true
 * from stream until the error or completion callback, so only one answer streams at a time.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.R
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.bean.AGAiChatRequest
import com.norbelia.total.utils.AGAiStreamHelper
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AiImageLoginCallback
import kotlinx.coroutines.Job

/**
 * The chat page's conversation: a system message holding the role, the assistant's greeting,
 * then the user's messages and the answers streamed into the message after each.
 */
class AGAiViewModel : ViewModel() {
    /**
     * stream writes answers by index, so positions must not shift while isChatting is true; both
     * paths that change the list check that flag first.
     */
    val messages = mutableStateListOf<AGAiChatMessage>()
    val models = mutableStateListOf<AGAiModel>()
    /**
     * Starts as a default AGAiModel; load replaces it when its id is not among the fetched models.
     */
    val selectedModel = mutableStateOf(AGAiModel())
    val isChatting = mutableStateOf(false)
    /**
     * Read once at construction; load and the login callback refresh it.
     */
    val isLogin = mutableStateOf(AGV2UserUtils.isLogin())
    val currentIntegral = mutableStateOf(0L)
    /**
     * Overwritten with the Job of the latest stream on each stream call.
     */
    val streamJob = mutableStateOf<Job?>(null)

    /** Starts the conversation once and loads the models and the balance. */
    fun load(activity: FragmentActivity) {
        // Reopening the page with the same view model would otherwise add the system message and
        // greeting again.
        if (messages.isEmpty()) {
            messages += AGAiChatMessage("system", activity.getString(R.string.ai_role_assistant_desc))
            messages += AGAiChatMessage("assistant", activity.getString(R.string.ai_chat_greeting))
        }
        isLogin.value = AGV2UserUtils.isLogin()
        // Logged out, currentIntegral keeps its last value, 0 at first.
        if (isLogin.value) AGAiStreamHelper.fetchIntegral(viewModelScope) { currentIntegral.value = it }
        AGAiStreamHelper.fetchModels(viewModelScope) { list ->
            models.clear()
            models += list
            // Keeps the user's choice while it still exists; otherwise the first free model, else
            // the first model, else a default. Example: list [A paid, B free] without the selected
            // id picks B.
            if (models.none { it.id == selectedModel.value.id }) {
                selectedModel.value = list.firstOrNull { it.isFree } ?: list.firstOrNull() ?: AGAiModel()
            }
        }
    }

    /** Sends text (and an image data URL) and streams the answer; a logged-out user logs in first. */
    fun sendMessage(activity: FragmentActivity, text: String, image: String?): Boolean {
        // Nothing is added when refused; loggedIn opens the login flow as a side effect.
        if (isChatting.value || !loggedIn(activity)) return false
        messages += AGAiChatMessage("user", text, image)
        stream()
        return true
    }

    /**
     * Replaces the element instead of mutating it so the snapshot list reports the change; an
     * index out of range throws.
     */
    fun updateMessage(index: Int, content: String) {
        messages[index] = messages[index].copy(content = content)
    }

    /** Answers the conversation before index again, with the model at modelIndex. */
    fun regenerateMessage(activity: FragmentActivity, index: Int, modelIndex: Int) {
        if (isChatting.value || !loggedIn(activity)) return
        // An out-of-range modelIndex keeps the current model.
        models.getOrNull(modelIndex)?.let { selectedModel.value = it }
        // Removes from the end until index messages remain. Example: size 6, index 4 removes items
        // 5 and 4, leaving 0..3 to be answered again.
        while (messages.size > index) messages.removeAt(messages.lastIndex)
        stream()
    }

    /**
     * Returns false after starting login, so the caller stops; the user has to send again once
     * logged in.
     */
    private fun loggedIn(activity: FragmentActivity): Boolean {
        if (AGV2UserUtils.isLogin()) return true
        AGLoginManager.with(activity).callback(AiImageLoginCallback(activity, isLogin, currentIntegral)).execute()
        return false
    }

    private fun stream() {
        // Built before the empty placeholder is appended, so the placeholder is not sent; toList
        // copies the list at this moment.
        val request = AGAiChatRequest(messages.toList(), selectedModel.value.id, true)
        messages += AGAiChatMessage("assistant", "")
        // The callbacks write into this slot, relying on no message being removed while isChatting
        // is true.
        val index = messages.lastIndex
        isChatting.value = true
        streamJob.value = AGAiStreamHelper.startStream(
            viewModelScope,
            request,
            { chunk -> messages[index] = messages[index].copy(content = messages[index].safeContent + chunk) },
            { error ->
                messages[index] = messages[index].copy(content = error)
                // An error replaces any partial answer with the error text.
                isChatting.value = false
            },
            {
                isChatting.value = false
                // The balance is fetched again after each finished answer.
                AGAiStreamHelper.fetchIntegral(viewModelScope) { currentIntegral.value = it }
            },
        )
    }
}
