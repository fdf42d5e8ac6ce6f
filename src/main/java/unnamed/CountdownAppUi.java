/*
 * Draws the app's top level and moves between a tabbed main view, an event detail page and an
 * event editor, using five state holders: a tab index, a screen name ("main", "detail" or "edit"),
 * an edit id, a preview id and a preset id. CountdownAppScreen reads these holders to choose a
 * branch. Small helpers such as openDetail, editFromDetail, closeEditor and afterEventSaved write
 * them in fixed combinations from callbacks. Callbacks handed to child screens are kept in
 * composer slots and rebuilt only when their captured inputs change. Each counted screen action
 * adds 1 to a separate counter whose value feeds rememberMonetizationState.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.norbelia.countdown.day.model.CalendarMode;
import com.norbelia.countdown.day.model.CardThemeId;
import com.norbelia.countdown.day.model.CountdownEvent;
import com.norbelia.countdown.day.model.CountdownInsight;
import com.norbelia.countdown.day.model.EventCategory;
import com.norbelia.countdown.day.model.ExportFileType;
import com.norbelia.countdown.day.model.ExportHistoryItem;
import com.norbelia.countdown.day.model.FilterCategory;
import com.norbelia.countdown.day.model.PosterLayoutStyle;
import com.norbelia.countdown.day.model.QuickPreset;
import com.norbelia.countdown.day.model.QuickPresetsCatalog;
import com.norbelia.countdown.day.model.RepeatMode;
import com.norbelia.countdown.day.model.SortMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Root composables for the app shell: scaffold, tabs and navigation between the list, detail and edit screens.
 */
public abstract class CountdownAppUi {
    /**
     * Adds 1 to the action counter handed to the calculator screen. CountdownAppScreen passes this
     * counter's value to rememberMonetizationState, so a step from 4 to 5 gives that call a new
     * argument.
     */
    private static final Unit countCalculatorAction(MutableIntState counter) {
        setCounter(counter, getCounter(counter) + 1);
        return Unit.INSTANCE;
    }

    /**
     * Draws the bottom bar. When composer.shouldExecute returns true, NavigationBar receives a content lambda that
     * renders the four tab entries through NavigationItems; when it returns false, composer.skipToGroupEnd() is
     * called and nothing is drawn.
     */
    public static Unit BottomBarContent(MutableIntState selectedTab, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951386289, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:262)");
            }
            NavigationBarKt.NavigationBar(null, 0L, 0L, 0.0F, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1115842040, true,
                    (Function3) (scope, innerComposer, innerChanged) -> onNavigationItems(selectedTab, (RowScope) scope,
                    (Composer) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 196608, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The data tab's ICS button: exports all active events as an ICS file, with no completion
     * callback of its own.
     */
    private static final Unit startIcsExport(CountdownViewModel viewModel, FragmentActivity activity) {
        viewModel.exportIcsFile(activity);
        return Unit.INSTANCE;
    }

    /**
     * The data tab's backup button: exports all events as a backup file, with no completion
     * callback of its own.
     */
    private static final Unit startBackupExport(CountdownViewModel viewModel, FragmentActivity activity) {
        viewModel.exportBackup(activity);
        return Unit.INSTANCE;
    }

    /** The backup card's second button: copies the backup text of all events. */
    private static final Unit copyBackupText(CountdownViewModel viewModel) {
        viewModel.copyEventList();
        return Unit.INSTANCE;
    }

    /**
     * item.getClass() throws NullPointerException for a null item, so shareExportedFile is only
     * reached with a real history entry.
     */
    private static final Unit openHistoryItem(CountdownViewModel viewModel, FragmentActivity activity,
            ExportHistoryItem item) {
        item.getClass();
        viewModel.shareExportedFile(activity, item);
        return Unit.INSTANCE;
    }

    private static final Unit countDataAction(MutableIntState counter) {
        setCounter(counter, getCounter(counter) + 1);
        return Unit.INSTANCE;
    }

    /**
     * Public entry captured by the detail screen's cached export-open callback; the work happens
     * in openExportedPoster.
     */
    public static Unit onOpenExportedPoster(CountdownViewModel viewModel, FragmentActivity activity,
            String path) {
        return openExportedPoster(viewModel, activity, path);
    }

    /**
     * Prepares a new event prefilled from the preset. With the edit id cleared, the edit branch
     * skips the event lookup and matches preset.getId() against QuickPresetsCatalog. The cleared
     * preview id makes a later close or save return to "main".
     */
    private static final Unit editFromPreset(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId,
            MutableState screenState, QuickPreset preset) {
        preset.getClass();
        writeEditId(editEventId, "");
        writePreviewId(previewEventId, "");
        writePresetId(selectedPresetId, preset.getId());
        writeScreenState(screenState, "edit");
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered at the end of CountdownAppScreen. It sets bit 0 on changed and
     * passes the result through updateChangedFlags, then calls CountdownAppScreen again with the same activity,
     * view model and defaults.
     */
    public static Unit CountdownAppRoot(FragmentActivity activity, CountdownViewModel viewModel, int changed,
            int defaults, Composer composer, int force) {
        CountdownAppScreen(activity, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Opens the detail page. The detail branch finds its event through the edit-id holder, so
     * eventId is written there, and the preview and preset ids are cleared.
     */
    private static final Unit openDetail(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId, MutableState screenState,
            String eventId) {
        // A null id throws NullPointerException here, before any holder is written, so navigation
        // state is left as it was.
        eventId.getClass();
        writeEditId(editEventId, eventId);
        writePreviewId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "detail");
        return Unit.INSTANCE;
    }

    /**
     * Draws the scaffold's top bar. On tabs 0 to 2, TopAppBar receives a title lambda built on
     * TopBarTitle and an actions lambda built on TopBarActions, which get the activity,
     * monetization state, navigation holders and tab. On tab 3 nothing is drawn.
     */
    public static Unit TopBarContent(MutableIntState selectedTab, FragmentActivity activity,
            MonetizationState monetizationState, MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId,
            MutableState screenState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-819062544, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:211)");
            }
            // The settings tab draws its own header, so the top bar is hidden there.
            if (getSelectedTab(selectedTab) != 3) {
                composer.startReplaceGroup(-982914176);
                AppBarKt.TopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-90164039, true,
                        (Function2) (innerComposer, innerChanged) -> onTopBarTitle(selectedTab, (Composer) innerComposer,
                        (Integer) innerChanged), composer, 54), null,
                        null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1443164828, true,
                        (Function3) (scope, innerComposer, innerChanged) -> onTopBarActions(activity, monetizationState,
                        editEventId, previewEventId, selectedPresetId, screenState, selectedTab, (RowScope) scope,
                        (Composer) innerComposer, (Integer) innerChanged), composer, 54), 0.0F, null, null, null, composer,
                        3078, 246);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-980375214);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The screen starts at "main". CountdownAppScreen also recognises "detail" and "edit", and any
     * other string is drawn as the main scaffold.
     */
    private static final MutableState createScreenState() {
        return SnapshotStateKt.mutableStateOf("main", SnapshotStateKt.structuralEqualityPolicy());
    }

    private static final String readScreenState(MutableState holder) {
        return (String) holder.getValue();
    }

    private static final void writeScreenState(MutableState holder, String value) {
        holder.setValue(value);
    }

    public static Unit onDeleteCurrentEvent(CountdownViewModel viewModel, MutableState editEventId, MutableState previewEventId,
            MutableState selectedPresetId, MutableState screenState, String eventId) {
        return deleteCurrentEvent(viewModel, editEventId, previewEventId, selectedPresetId, screenState, eventId);
    }

    /**
     * An empty edit id means no existing event is being edited; if the preset id is empty as well,
     * the editor receives a null event.
     */
    private static final MutableState createEditIdState() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    private static final String readEditId(MutableState holder) {
        return (String) holder.getValue();
    }

    public static Unit onPresetSelected(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId, MutableState screenState,
            QuickPreset preset) {
        return editFromPreset(editEventId, previewEventId, selectedPresetId, screenState, preset);
    }

    private static final void writeEditId(MutableState holder, String value) {
        holder.setValue(value);
    }

    public static final void showCountdownAppScreen(FragmentActivity activity, CountdownViewModel viewModel,
            Composer composer, int changed, int defaults) {
        CountdownAppScreen(activity, viewModel, composer, changed, defaults);
    }

    /**
     * Chooses one screen from the screen name. "edit" draws EditEventScreen with the event found
     * by edit id or built from the chosen preset, and "detail" draws EventDetailScreen for the
     * event whose id is in the edit-id holder. Any other value draws the scaffold with top bar,
     * bottom bar and the filtered list or other tab. Before branching it resolves a view model
     * when defaults bit 2 is set, obtains the navigation holders and action counter, and derives
     * the set of all event ids. At the end it registers a restart lambda that calls
     * CountdownAppRoot.
     */
    private static final void CountdownAppScreen(FragmentActivity activity, CountdownViewModel viewModel,
            Composer composer, int changed, int defaults) {
        // activeViewModel starts as the argument and is replaced below when the view model is
        // resolved from a store owner. The restart lambda at the end captures whatever it holds at
        // that point.
        CountdownViewModel activeViewModel = viewModel;
        Composer startRestartGroup = composer.startRestartGroup(-486461163);
        int activityDirty;
        // Bits 0x6 of changed describe the activity. When they are 0 they are filled from
        // startRestartGroup.changedInstance(activity): 4 if it returns true, 2 if false. The skip test below
        // counts the value 2 toward its pattern 18.
        if ((changed & 6) == 0) {
            activityDirty = changed | (startRestartGroup.changedInstance(activity) ? 4 : 2);
        } else {
            activityDirty = changed;
        }
        // View-model bits 0x30 are filled the same way, giving 32 or 16 from changed or changedInstance (chosen by bit
        // 0x40 of changed). When defaults has bit 2 set, the passed view model is not consulted
        // and 16 is used. Example: changed = 0, defaults = 2 and changedInstance(activity) false give dirty = 2
        // | 16 = 18.
        int dirty = (changed & 0x30) == 0 ? activityDirty | ((defaults & 2) == 0 && ((changed & 0x40) == 0
                ? startRestartGroup.changed(viewModel) : startRestartGroup.changedInstance(viewModel)) ? 32 : 16) : activityDirty;
        // With dirty = 18, dirty & 0x13 equals 18, so shouldExecute gets false as its first argument. If it
        // returns false, the body is skipped, startRestartGroup.skipToGroupEnd() runs, and only the restart
        // registration at the end still happens.
        if (startRestartGroup.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            startRestartGroup.startDefaults();
            // When bit 0 of changed is set and getDefaultsInvalid() returns false, the view model is not resolved
            // again. skipToGroupEnd() is called instead and, for a defaulted view model, its bits 0x70 are
            // cleared.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // No view model was passed in: resolve it from the current ViewModelStoreOwner.
                ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, LocalViewModelStoreOwner.$stable);
                // Without a store owner the function throws, skipping both the body and the
                // restart registration at the end.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelProviders.getDefaultFactory(storeOwner);
                CreationExtras extras = ViewModelProviders.getDefaultCreationExtras(storeOwner);
                activeViewModel = (CountdownViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CountdownViewModel.class), storeOwner, null,
                        factory, extras, startRestartGroup, 0, 0);
                // Clearing bits 0x70 leaves them 0, which the caches below treat as undecided: (0
                // & 0x70) ^ 0x30 = 48 > 32, so each of them checks
                // startRestartGroup.changedInstance(activeViewModel).
                dirty &= ~0x70;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-486461163, dirty, -1, "com.norbelia.countdown.day.activity.CountdownAppRoot (MainActivity.kt:80)");
            }
            // state wraps the view model's getUiState(). Every readUiState(state) below reads its
            // current value via getValue(), so one run may read it many times across branches.
            State state = SnapshotStateKt.collectAsState(activeViewModel.getUiState(), null, startRestartGroup, 0, 1);
            Object[] tabInputs = new Object[0];
            // Each holder factory is kept in a slot, so rememberSaveable always receives the same factory
            // object. The five holders below are all obtained this way with an empty inputs array.
            Object tabFactory = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (tabFactory == companion.getEmpty()) {
                tabFactory = (Function0) () -> createTabState();
                startRestartGroup.updateRememberedValue(tabFactory);
            }
            // Tab index: 0 event list, 1 calculator, 2 data, 3 settings. NavigationItems,
            // TopBarTitle, TopBarActions and ScaffoldContent use the same numbering.
            MutableIntState selectedTab = (MutableIntState) RememberSaveableKt.rememberSaveable(tabInputs, (Function0) tabFactory, startRestartGroup, 48);
            Object[] screenInputs = new Object[0];
            Object screenFactory = startRestartGroup.rememberedValue();
            if (screenFactory == companion.getEmpty()) {
                screenFactory = (Function0) () -> createScreenState();
                startRestartGroup.updateRememberedValue(screenFactory);
            }
            MutableState screenState = (MutableState) RememberSaveableKt.rememberSaveable(screenInputs, (Function0) screenFactory, startRestartGroup, 48);
            Object[] editIdInputs = new Object[0];
            Object editIdFactory = startRestartGroup.rememberedValue();
            if (editIdFactory == companion.getEmpty()) {
                editIdFactory = (Function0) () -> createEditIdState();
                startRestartGroup.updateRememberedValue(editIdFactory);
            }
            // The edit-id holder serves two screens: the editor edits the event with this id, and
            // the detail page shows the event with this id.
            MutableState editEventId = (MutableState) RememberSaveableKt.rememberSaveable(editIdInputs, (Function0) editIdFactory, startRestartGroup, 48);
            Object[] previewIdInputs = new Object[0];
            Object previewIdFactory = startRestartGroup.rememberedValue();
            if (previewIdFactory == companion.getEmpty()) {
                previewIdFactory = (Function0) () -> createPreviewIdState();
                startRestartGroup.updateRememberedValue(previewIdFactory);
            }
            // Only editFromDetail sets the preview id to an event id. closeEditor and
            // afterEventSaved read it to choose between returning to "detail" and to "main".
            MutableState previewEventId = (MutableState) RememberSaveableKt.rememberSaveable(previewIdInputs, (Function0) previewIdFactory, startRestartGroup, 48);
            Object[] presetIdInputs = new Object[0];
            Object presetIdFactory = startRestartGroup.rememberedValue();
            if (presetIdFactory == companion.getEmpty()) {
                presetIdFactory = (Function0) () -> createPresetIdState();
                startRestartGroup.updateRememberedValue(presetIdFactory);
            }
            // Only editFromPreset sets the preset id; every other navigation helper except
            // showMainScreen clears it.
            MutableState selectedPresetId = (MutableState) RememberSaveableKt.rememberSaveable(presetIdInputs, (Function0) presetIdFactory, startRestartGroup, 48);
            // The action counter is stored directly in a slot instead of through rememberSaveable. The count
            // callbacks handed to the editor, detail, calculator and data screens each add 1 to
            // it.
            Object counterValue = startRestartGroup.rememberedValue();
            if (counterValue == companion.getEmpty()) {
                counterValue = SnapshotIntStateKt.mutableIntStateOf(0);
                startRestartGroup.updateRememberedValue(counterValue);
            }
            MutableIntState actionCounter = (MutableIntState) counterValue;
            // Its argument is the counter's current value, so every counted action hands
            // rememberMonetizationState a new number. The resulting state goes to the top bar,
            // list and detail screens.
            MonetizationState monetizationState = MonetizationKt.rememberMonetizationState(
                    getCounter(actionCounter), startRestartGroup, 0);
            // The id set is rebuilt only when changed reports a different events list or the slot still
            // holds the initial marker. It is passed to EventDetailScreen alone.
            boolean eventsChanged = startRestartGroup.changed(readUiState(state).getEvents());
            Object eventIdsValue = startRestartGroup.rememberedValue();
            if (eventsChanged || eventIdsValue == companion.getEmpty()) {
                Iterable events = readUiState(state).getEvents();
                // Ids are gathered in event order into a list, which toSet then turns into the
                // value cast to Set.
                Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
                for (CountdownEvent event : (Iterable<CountdownEvent>) events) {
                    ids.add(event.getId());
                }
                eventIdsValue = CollectionsKt.toSet(ids);
                startRestartGroup.updateRememberedValue(eventIdsValue);
            }
            Set allEventIds = (Set) eventIdsValue;
            String currentScreen = readScreenState(screenState);
            if (Intrinsics.areEqual(currentScreen, "edit")) {
                startRestartGroup.startReplaceGroup(-943987838);
                String editId = readEditId(editEventId);
                String presetId = readPresetId(selectedPresetId);
                List events = readUiState(state).getEvents();
                // The lookup reruns only when the edit id, preset id or events list changes.
                // Because of this caching, createEventFromPreset builds a new event only on those
                // changes, and the editor keeps one object while they stay the same.
                boolean editInputsChanged = startRestartGroup.changed(editId) | startRestartGroup.changed(presetId)
                        | startRestartGroup.changed(events);
                Object editEventValue = startRestartGroup.rememberedValue();
                if (editInputsChanged || editEventValue == Composer.Companion.getEmpty()) {
                    // An existing event is edited by id; otherwise a new event is prefilled from the chosen preset.
                    CountdownEvent found;
                    if (!StringsKt.isBlank(readEditId(editEventId))) {
                        Iterator iterator = readUiState(state).getEvents().iterator();
                        // First-match scan over the events. If no id equals the edit id, for
                        // example because the event has been removed, found ends as null.
                        while (true) {
                            Object match;
                            if (iterator.hasNext()) {
                                match = iterator.next();
                                if (!Intrinsics.areEqual(((CountdownEvent) match).getId(), readEditId(editEventId))) {
                                    continue;
                                }
                            } else {
                                match = null;
                            }
                            found = (CountdownEvent) match;
                            break;
                        }
                    } else if (!StringsKt.isBlank(readPresetId(selectedPresetId))) {
                        Iterator<QuickPreset> presetIterator = QuickPresetsCatalog.INSTANCE.getPresets().iterator();
                        Object match;
                        // Same first-match scan over QuickPresetsCatalog; an unknown preset id
                        // yields no preset and so a null event.
                        do {
                            if (!presetIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = presetIterator.next();
                        } while (!Intrinsics.areEqual(((QuickPreset) match).getId(), readPresetId(selectedPresetId)));
                        QuickPreset preset = (QuickPreset) match;
                        if (preset != null) {
                            found = activeViewModel.createEventFromPreset(preset);
                        } else {
                            found = null;
                        }
                    } else {
                        // Both ids are empty, as left by startNewEvent, so the editor receives
                        // null.
                        found = null;
                    }
                    startRestartGroup.updateRememberedValue(found);
                    editEventValue = found;
                }
                CountdownEvent currentEventToEdit = (CountdownEvent) editEventValue;
                // includeStartDay is read on every run and passed straight to the editor; it is
                // not one of the lookup's cache keys.
                boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                boolean backInputsChanged = startRestartGroup.changed(previewEventId) | startRestartGroup.changed(editEventId)
                        | startRestartGroup.changed(screenState) | startRestartGroup.changed(selectedPresetId);
                Object backValue = startRestartGroup.rememberedValue();
                // The close callback captures all four navigation holders and is rebuilt when changed
                // reports a change in any of those holder objects.
                if (backInputsChanged || backValue == Composer.Companion.getEmpty()) {
                    backValue = (Function0) () -> closeEditor(previewEventId, editEventId, screenState, selectedPresetId);
                    startRestartGroup.updateRememberedValue(backValue);
                }
                Function0 onClose = (Function0) backValue;
                // Worked test for the view-model bits: (dirty & 0x70) ^ 0x30 maps 0x20 to 16, 0x10
                // to 32 and 0 to 48. With 0x20, the check (dirty & 0x30) == 32 is true and the
                // callback is rebuilt. With 0x10, both parts are false and it is reused. With 0 or
                // 0x40, the value exceeds 32 and startRestartGroup.changedInstance(activeViewModel) decides.
                int viewModelDirty = dirty & 0x70 ^ 0x30;
                // Besides the view-model test, the delete callback is keyed on the four holders.
                boolean deleteInputsChanged = (viewModelDirty > 32 && startRestartGroup.changedInstance(activeViewModel)
                        || (dirty & 0x30) == 32) | startRestartGroup.changed(editEventId) | startRestartGroup.changed(previewEventId)
                        | startRestartGroup.changed(selectedPresetId) | startRestartGroup.changed(screenState);
                Object deleteValue = startRestartGroup.rememberedValue();
                // The rebuilt delete lambda captures the view model and the four holders.
                if (deleteInputsChanged || deleteValue == Composer.Companion.getEmpty()) {
                    CountdownViewModel viewModelCopy = activeViewModel;
                    deleteValue = (Function1) eventId -> onDeleteCurrentEvent(viewModelCopy, editEventId, previewEventId,
                            selectedPresetId, screenState, (String) eventId);
                    startRestartGroup.updateRememberedValue(deleteValue);
                }
                Function1 onDelete = (Function1) deleteValue;
                // The submit callback uses the same keys as the delete callback: the view-model
                // test plus the four holders.
                boolean saveInputsChanged = (viewModelDirty > 32 && startRestartGroup.changedInstance(activeViewModel)
                        || (dirty & 0x30) == 32) | startRestartGroup.changed(selectedPresetId) | startRestartGroup.changed(previewEventId)
                        | startRestartGroup.changed(editEventId) | startRestartGroup.changed(screenState);
                Object saveValue = startRestartGroup.rememberedValue();
                if (saveInputsChanged || saveValue == Composer.Companion.getEmpty()) {
                    CountdownViewModel viewModelCopy = activeViewModel;
                    // The submit lambda takes fourteen form values and casts the strings, enums
                    // and Uri. It unboxes year, month, day and the two flags, then calls
                    // onSubmitEvent with the captured view model and holders.
                    Function14 submit = (eventId, title, category, calendarMode, year, month, day, leapMonth, repeatMode,
                            pinned, themeId, coverUri, coverPath, note) -> onSubmitEvent(viewModelCopy,
                            selectedPresetId, previewEventId, editEventId, screenState, (String) eventId, (String) title,
                            (EventCategory) category, (CalendarMode) calendarMode, (Integer) year, (Integer) month,
                            (Integer) day, (Boolean) leapMonth, (RepeatMode) repeatMode, (Boolean) pinned,
                            (CardThemeId) themeId, (Uri) coverUri, (String) coverPath, (String) note);
                    startRestartGroup.updateRememberedValue(submit);
                    saveValue = submit;
                }
                Function14 onFormSubmit = (Function14) saveValue;
                Object countValue = startRestartGroup.rememberedValue();
                if (countValue == Composer.Companion.getEmpty()) {
                    // The counter callback is cached with no inputs, which holds because
                    // actionCounter also comes from a slot that is filled only once.
                    countValue = (Function0) () -> countEditAction(actionCounter);
                    startRestartGroup.updateRememberedValue(countValue);
                }
                EditEventScreenKt.EditEventScreen(activity, currentEventToEdit, includeStartDay, onClose,
                        onDelete, onFormSubmit, (Function0) countValue, startRestartGroup,
                        0x180000 | dirty & 0xe | CountdownEvent.$stable << 3);
                startRestartGroup.endReplaceGroup();
            } else {
                CountdownViewModel viewModelRef = activeViewModel;
                // Every screen name other than "edit" and "detail", including "main", falls
                // through to the scaffold branch at the end.
                if (Intrinsics.areEqual(currentScreen, "detail")) {
                    startRestartGroup.startReplaceGroup(-941336501);
                    // The detail event is looked up by the edit id on every run, so a changed copy
                    // of the event in the list is picked up directly.
                    Iterator iterator = readUiState(state).getEvents().iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((CountdownEvent) match).getId(), readEditId(editEventId)));
                    CountdownEvent detailEvent = (CountdownEvent) match;
                    if (detailEvent == null) {
                        // The event is gone (e.g. deleted), so fall back to the main screen.
                        startRestartGroup.startReplaceGroup(-941294217);
                        startRestartGroup.endReplaceGroup();
                        // This writes "main" during the run itself and changes only the screen
                        // name. The stale id stays in the edit-id holder until a navigation helper
                        // overwrites it.
                        writeScreenState(screenState, "main");
                    } else {
                        startRestartGroup.startReplaceGroup(-941179207);
                        boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                        boolean eventChanged = startRestartGroup.changed(detailEvent);
                        boolean insightInputsChanged = startRestartGroup.changed(includeStartDay) | eventChanged;
                        Object insightValue = startRestartGroup.rememberedValue();
                        // includeStartDay is only a cache key. buildInsight receives the event
                        // alone, so a settings change forces a rebuild without being passed in.
                        if (insightInputsChanged || insightValue == Composer.Companion.getEmpty()) {
                            insightValue = viewModelRef.buildInsight(detailEvent);
                            startRestartGroup.updateRememberedValue(insightValue);
                        }
                        CountdownInsight detailInsight = (CountdownInsight) insightValue;
                        // showAd is read fresh on each run rather than cached.
                        boolean showAd = readUiState(state).getShowAd();
                        boolean screenChanged = startRestartGroup.changed(screenState);
                        Object detailBackValue = startRestartGroup.rememberedValue();
                        if (screenChanged || detailBackValue == Composer.Companion.getEmpty()) {
                            // Leaving the detail page only writes "main"; the edit and preview ids
                            // keep their values.
                            detailBackValue = (Function0) () -> showMainScreen(screenState);
                            startRestartGroup.updateRememberedValue(detailBackValue);
                        }
                        Function0 detailBack = (Function0) detailBackValue;
                        // Besides the holders, the edit callback is keyed on the event itself
                        // through changedInstance(detailEvent), so a new lambda captures the current event
                        // object.
                        boolean editInputsChanged = startRestartGroup.changed(editEventId) | startRestartGroup.changedInstance(detailEvent)
                                | startRestartGroup.changed(previewEventId) | startRestartGroup.changed(selectedPresetId)
                                | startRestartGroup.changed(screenState);
                        Object detailEditValue = startRestartGroup.rememberedValue();
                        if (editInputsChanged || detailEditValue == Composer.Companion.getEmpty()) {
                            detailEditValue = (Function0) () -> editFromDetail(detailEvent, editEventId, previewEventId,
                                    selectedPresetId, screenState);
                            startRestartGroup.updateRememberedValue(detailEditValue);
                        }
                        Function0 detailEdit = (Function0) detailEditValue;
                        // Same formula as in the edit branch. It drives the poster, open,
                        // milestone, share and copy callbacks that follow.
                        int viewModelDirty = dirty & 0x70 ^ 0x30;
                        boolean posterInputsChanged = (viewModelDirty > 32 && startRestartGroup.changedInstance(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.changedInstance(detailEvent);
                        Object posterValue = startRestartGroup.rememberedValue();
                        if (posterInputsChanged || posterValue == Composer.Companion.getEmpty()) {
                            // The poster callback takes theme, layout style, caption and a
                            // completion callback from the detail screen. It adds the captured
                            // view model and event before calling onStartPosterExport.
                            posterValue = (Function4) (themeId, style, caption, onDone) -> onStartPosterExport(viewModelRef,
                                    detailEvent, (CardThemeId) themeId, (PosterLayoutStyle) style, (String) caption,
                                    (Function1) onDone);
                            startRestartGroup.updateRememberedValue(posterValue);
                        }
                        Function4 exportPoster = (Function4) posterValue;
                        boolean openInputsChanged = (viewModelDirty > 32 && startRestartGroup.changedInstance(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.changedInstance(activity);
                        Object openValue = startRestartGroup.rememberedValue();
                        if (openInputsChanged || openValue == Composer.Companion.getEmpty()) {
                            // Opening an exported poster also needs the activity, so this callback
                            // is additionally keyed on changedInstance(activity).
                            openValue = (Function1) path -> onOpenExportedPoster(viewModelRef, activity, (String) path);
                            startRestartGroup.updateRememberedValue(openValue);
                        }
                        Function1 onOpenPoster = (Function1) openValue;
                        boolean viewModelChanged;
                        // The same view-model test, written out as an if; it is repeated before
                        // the share callback.
                        if ((viewModelDirty <= 32 || !startRestartGroup.changedInstance(viewModelRef)) && (dirty & 0x30) != 32) {
                            viewModelChanged = false;
                        } else {
                            viewModelChanged = true;
                        }
                        // The milestone callback needs no activity, so only the view model and
                        // the event are keys.
                        boolean milestoneInputsChanged = viewModelChanged | startRestartGroup.changedInstance(detailEvent);
                        Object milestoneValue = startRestartGroup.rememberedValue();
                        if (milestoneInputsChanged || milestoneValue == Composer.Companion.getEmpty()) {
                            milestoneValue = (Function0) () -> addMilestones(viewModelRef, detailEvent);
                            startRestartGroup.updateRememberedValue(milestoneValue);
                        }
                        Function0 onAddMilestones = (Function0) milestoneValue;
                        boolean viewModelChangedForShare;
                        if ((viewModelDirty <= 32 || !startRestartGroup.changedInstance(viewModelRef)) && (dirty & 0x30) != 32) {
                            viewModelChangedForShare = false;
                        } else {
                            viewModelChangedForShare = true;
                        }
                        // Sharing passes the activity to exportEventIcs, so the activity joins the
                        // view model and event as keys.
                        boolean shareInputsChanged = viewModelChangedForShare | startRestartGroup.changedInstance(detailEvent)
                                | startRestartGroup.changedInstance(activity);
                        Object shareValue = startRestartGroup.rememberedValue();
                        if (shareInputsChanged || shareValue == Composer.Companion.getEmpty()) {
                            shareValue = (Function0) () -> shareDetailEvent(viewModelRef, detailEvent, activity);
                            startRestartGroup.updateRememberedValue(shareValue);
                        }
                        Function0 onShareEvent = (Function0) shareValue;
                        // Copying needs only the view model and the event.
                        boolean copyInputsChanged = (viewModelDirty > 32 && startRestartGroup.changedInstance(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.changedInstance(detailEvent);
                        Object copyValue = startRestartGroup.rememberedValue();
                        if (copyInputsChanged || copyValue == Composer.Companion.getEmpty()) {
                            copyValue = (Function0) () -> copyDetailEvent(viewModelRef, detailEvent);
                            startRestartGroup.updateRememberedValue(copyValue);
                        }
                        Function0 onCopyEvent = (Function0) copyValue;
                        // Counter callback for the detail screen, cached once like the editor's.
                        Object countValue = startRestartGroup.rememberedValue();
                        if (countValue == Composer.Companion.getEmpty()) {
                            countValue = (Function0) () -> countDetailAction(actionCounter);
                            startRestartGroup.updateRememberedValue(countValue);
                        }
                        Function0 onCountAction = (Function0) countValue;
                        int detailFlags = dirty & 0xe | CountdownEvent.$stable << 3 | CountdownInsight.$stable << 6
                                | MonetizationState.$stable << 15;
                        // EventDetailScreen gets the event, its insight, every event id, the ad
                        // flag, the monetization state and the back, edit, poster, open,
                        // milestone, share, copy and count callbacks.
                        EventDetailScreenKt.EventDetailScreen(activity, detailEvent, detailInsight, allEventIds, showAd,
                                monetizationState, detailBack, detailEdit, exportPoster, onOpenPoster, onAddMilestones,
                                onShareEvent, onCopyEvent, onCountAction, startRestartGroup, detailFlags, 3072);
                        startRestartGroup.endReplaceGroup();
                    }
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(-939123225);
                    List events = readUiState(state).getEvents();
                    String queryText = readUiState(state).getSearchQuery();
                    FilterCategory filterCategory = readUiState(state).getFilterCategory();
                    SortMode sortMode = readUiState(state).getSortMode();
                    boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                    // The filtered list is recomputed when the events list, search text, filter
                    // ordinal, sort ordinal or includeStartDay changes. filterAndSortEvents receives the
                    // whole state, but changes to other fields do not trigger a recompute.
                    // Example: toggling sortMode changes its ordinal and so rebuilds the list.
                    boolean listInputsChanged = startRestartGroup.changed(events) | startRestartGroup.changed(queryText)
                            | startRestartGroup.changed(filterCategory.ordinal()) | startRestartGroup.changed(sortMode.ordinal())
                            | startRestartGroup.changed(includeStartDay);
                    Object listValue = startRestartGroup.rememberedValue();
                    if (listInputsChanged || listValue == Composer.Companion.getEmpty()) {
                        listValue = viewModelRef.filterAndSortEvents(readUiState(state));
                        startRestartGroup.updateRememberedValue(listValue);
                    }
                    List sortedList = (List) listValue;
                    // The top bar calls TopBarContent and the bottom bar calls BottomBarContent;
                    // both read the shared tab holder.
                    Function2 topBar = (Function2) ComposableLambdaKt.rememberComposableLambda(-819062544, true,
                            (Function2) (innerComposer, innerChanged) -> TopBarContent(selectedTab, activity,
                            monetizationState, editEventId, previewEventId, selectedPresetId, screenState, (Composer) innerComposer,
                            (Integer) innerChanged), startRestartGroup, 54);
                    Function2 bottomBar = (Function2) ComposableLambdaKt.rememberComposableLambda(-951386289, true,
                            (Function2) (innerComposer, innerChanged) -> BottomBarContent(selectedTab, (Composer) innerComposer,
                            (Integer) innerChanged),
                            startRestartGroup, 54);
                    // The scaffold body receives padding from Scaffold and calls ScaffoldContent with
                    // the filtered list, monetization state, view model, all holders, the UI state
                    // and the counter.
                    Function3 scaffoldContent = (padding, innerComposer, innerChanged) -> ScaffoldContent(sortedList,
                            monetizationState, viewModelRef, editEventId, previewEventId, selectedPresetId, screenState,
                            activity, selectedTab, state, actionCounter, (PaddingValues) padding, (Composer) innerComposer,
                            (Integer) innerChanged);
                    ScaffoldKt.Scaffold(null, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1806352965, true, scaffoldContent, startRestartGroup, 54), startRestartGroup,
                            805306800, 505);
                    startRestartGroup.endReplaceGroup();
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart lambda captures activeViewModel, so a rerun receives the view model resolved
        // in this run rather than the original argument.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            CountdownViewModel restartViewModel = activeViewModel;
            endRestartGroup.updateScope((innerComposer, force) -> CountdownAppRoot(activity, restartViewModel, changed,
                    defaults, (Composer) innerComposer, (Integer) force));
        }
    }

    /**
     * Every screen branch reads the UI state through this cast to CountdownState.
     */
    private static final CountdownState readUiState(State state) {
        return (CountdownState) state.getValue();
    }

    /**
     * Tab index starts at 0, the event list.
     */
    private static final MutableIntState createTabState() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }

    private static final MutableState createPreviewIdState() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    private static final String readPreviewId(MutableState holder) {
        return (String) holder.getValue();
    }

    private static final void writePreviewId(MutableState holder, String value) {
        holder.setValue(value);
    }

    private static final MutableState createPresetIdState() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    private static final String readPresetId(MutableState holder) {
        return (String) holder.getValue();
    }

    private static final void writePresetId(MutableState holder, String value) {
        holder.setValue(value);
    }

    /**
     * Counter holders are read with getIntValue() and written with setIntValue(int). getSelectedTab and
     * setSelectedTabIndex use the same pair on the tab holder.
     */
    private static final int getCounter(MutableIntState counterState) {
        return counterState.getIntValue();
    }

    private static final void setCounter(MutableIntState counterState, int value) {
        counterState.setIntValue(value);
    }

    public static Unit onTopBarTitle(MutableIntState selectedTab, Composer composer, int changed) {
        return TopBarTitle(selectedTab, composer, changed);
    }

    private static final int getSelectedTab(MutableIntState selectedTab) {
        return selectedTab.getIntValue();
    }

    private static final Unit closeEditor(MutableState previewEventId, MutableState editEventId, MutableState screenState, MutableState selectedPresetId) {
        // Editing started from a detail page returns there; otherwise back to the main screen.
        if (!StringsKt.isBlank(readPreviewId(previewEventId))) {
            // Copying the preview id into the edit-id holder makes the detail branch show that
            // event again.
            writeEditId(editEventId, readPreviewId(previewEventId));
            writeScreenState(screenState, "detail");
        } else {
            writeScreenState(screenState, "main");
        }
        // The preset id is cleared on both paths, so after closing only editFromPreset can set it
        // again.
        writePresetId(selectedPresetId, "");
        return Unit.INSTANCE;
    }

    public static Unit onNavigationItems(MutableIntState selectedTab, RowScope scope, Composer composer, int changed) {
        return NavigationItems(selectedTab, scope, composer, changed);
    }

    /**
     * Navigation is reset only from the callback handed to deleteEvent, so the editor stays on
     * screen until the view model invokes it. A null eventId throws NullPointerException before
     * deleteEvent is called.
     */
    private static final Unit deleteCurrentEvent(CountdownViewModel viewModel, MutableState editEventId, MutableState previewEventId,
            MutableState selectedPresetId, MutableState screenState, String eventId) {
        eventId.getClass();
        viewModel.deleteEvent(eventId, () -> resetEditorState(editEventId, previewEventId, selectedPresetId,
                screenState));
        return Unit.INSTANCE;
    }

    /**
     * Fills the scaffold body: a box laid out with the scaffold's padding holds the screen for the
     * current tab. Tab 0 shows the event list, 1 the calculator, 2 the data screen and any other
     * index settings. Most callbacks are method adapters such as SearchQueryFunction, or lambdas,
     * each kept in a composer slot and rebuilt when changedInstance or changed reports a change in the view model,
     * activity or holder it captures. Tab and navigation callbacks write the shared holders, while
     * the rest forward to the view model.
     */
    public static Unit ScaffoldContent(List sortedList, MonetizationState monetizationState,
            CountdownViewModel viewModel, MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId,
            MutableState screenState, FragmentActivity activity, MutableIntState selectedTab, State state, MutableIntState actionCounter,
            PaddingValues padding, Composer composer, int changed) {
        padding.getClass();
        // Bits 0x6 of changed describe padding. When they are 0 they are filled from
        // composer.changed(padding) as 4 or 2, which the 0x13 and 18 test below reads.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1806352965, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:290)");
            }
            Modifier contentModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor(composer);
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            Updater.set(updater, materializedModifier, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            int tab = getSelectedTab(selectedTab);
            // Nested checks choose the tab: 0 list, 1 calculator, 2 data; 3, and any other index,
            // draws the settings screen.
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        composer.startReplaceGroup(1367643158);
                        CountdownState uiState = readUiState(state);
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object settingsValue = composer.rememberedValue();
                        if (viewModelChanged || settingsValue == Composer.Companion.getEmpty()) {
                            // The settings tab caches a SettingsUpdateAltFunction and the data tab
                            // a SettingsUpdateFunction; both forward to updateSettings on the same
                            // view model.
                            settingsValue = new SettingsUpdateAltFunction(viewModel);
                            composer.updateRememberedValue(settingsValue);
                        }
                        SettingsScreenKt.SettingsScreen(activity, uiState, (Function1) settingsValue, composer,
                                CountdownState.$stable << 3);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1367616788);
                        CountdownState uiState = readUiState(state);
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object settingsValue = composer.rememberedValue();
                        if (viewModelChanged || settingsValue == Composer.Companion.getEmpty()) {
                            settingsValue = new SettingsUpdateFunction(viewModel);
                            composer.updateRememberedValue(settingsValue);
                        }
                        Function1 onUpdateSettings = (Function1) settingsValue;
                        // The ICS and backup exports capture both the view model and the activity, so
                        // each is rebuilt when changedInstance reports a change in either.
                        boolean exportInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity);
                        Object exportValue = composer.rememberedValue();
                        if (exportInputsChanged || exportValue == Composer.Companion.getEmpty()) {
                            exportValue = (Function0) () -> startIcsExport(viewModel, activity);
                            composer.updateRememberedValue(exportValue);
                        }
                        Function0 onExportIcs = (Function0) exportValue;
                        boolean backupInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity);
                        Object backupValue = composer.rememberedValue();
                        if (backupInputsChanged || backupValue == Composer.Companion.getEmpty()) {
                            backupValue = (Function0) () -> startBackupExport(viewModel, activity);
                            composer.updateRememberedValue(backupValue);
                        }
                        Function0 onExportBackup = (Function0) backupValue;
                        // Copy and restore capture only the view model and are keyed on it
                        // alone.
                        boolean copyInputsChanged = composer.changedInstance(viewModel);
                        Object copyValue = composer.rememberedValue();
                        if (copyInputsChanged || copyValue == Composer.Companion.getEmpty()) {
                            copyValue = (Function0) () -> copyBackupText(viewModel);
                            composer.updateRememberedValue(copyValue);
                        }
                        Function0 onCopyBackup = (Function0) copyValue;
                        boolean restoreInputsChanged = composer.changedInstance(viewModel);
                        Object restoreValue = composer.rememberedValue();
                        if (restoreInputsChanged || restoreValue == Composer.Companion.getEmpty()) {
                            restoreValue = new RestoreBackupFunction(viewModel);
                            composer.updateRememberedValue(restoreValue);
                        }
                        Function1 onRestore = (Function1) restoreValue;
                        boolean openInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity);
                        Object openValue = composer.rememberedValue();
                        if (openInputsChanged || openValue == Composer.Companion.getEmpty()) {
                            // History items are opened through a lambda keyed on view model and
                            // activity, while deletion uses DeleteExportFunction, which is keyed
                            // on the view model alone and takes no activity.
                            openValue = (Function1) item -> onOpenHistoryItem(viewModel, activity,
                                    (ExportHistoryItem) item);
                            composer.updateRememberedValue(openValue);
                        }
                        Function1 onOpenItem = (Function1) openValue;
                        boolean deleteInputsChanged = composer.changedInstance(viewModel);
                        Object deleteValue = composer.rememberedValue();
                        if (deleteInputsChanged || deleteValue == Composer.Companion.getEmpty()) {
                            deleteValue = new DeleteExportFunction(viewModel);
                            composer.updateRememberedValue(deleteValue);
                        }
                        Function1 onDeleteItem = (Function1) deleteValue;
                        // Counter callback for the data screen, filled once and never rebuilt.
                        Object countValue = composer.rememberedValue();
                        if (countValue == Composer.Companion.getEmpty()) {
                            countValue = (Function0) () -> countDataAction(actionCounter);
                            composer.updateRememberedValue(countValue);
                        }
                        ToolboxTabKt.ToolboxTab(activity, uiState, onUpdateSettings, onExportIcs, onExportBackup,
                                onCopyBackup, onRestore, onOpenItem, onDeleteItem, (Function0) countValue, composer,
                                CountdownState.$stable << 3 | 0x30000000);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1367583088);
                    CountdownState uiState = readUiState(state);
                    // Every calculator callback except save and count is a method adapter keyed on
                    // the view model alone.
                    boolean diffStartChanged = composer.changedInstance(viewModel);
                    Object diffStartValue = composer.rememberedValue();
                    if (diffStartChanged || diffStartValue == Composer.Companion.getEmpty()) {
                        diffStartValue = new DiffStartFunction(viewModel);
                        composer.updateRememberedValue(diffStartValue);
                    }
                    Function1 onDiffStart = (Function1) diffStartValue;
                    boolean diffEndChanged = composer.changedInstance(viewModel);
                    Object diffEndValue = composer.rememberedValue();
                    if (diffEndChanged || diffEndValue == Composer.Companion.getEmpty()) {
                        diffEndValue = new DiffEndFunction(viewModel);
                        composer.updateRememberedValue(diffEndValue);
                    }
                    Function1 onDiffEnd = (Function1) diffEndValue;
                    boolean swapChanged = composer.changedInstance(viewModel);
                    Object swapValue = composer.rememberedValue();
                    if (swapChanged || swapValue == Composer.Companion.getEmpty()) {
                        swapValue = new SwapDiffDatesFunction(viewModel);
                        composer.updateRememberedValue(swapValue);
                    }
                    Function0 onSwap = (Function0) swapValue;
                    boolean offsetBaseChanged = composer.changedInstance(viewModel);
                    Object offsetBaseValue = composer.rememberedValue();
                    if (offsetBaseChanged || offsetBaseValue == Composer.Companion.getEmpty()) {
                        offsetBaseValue = new OffsetBaseFunction(viewModel);
                        composer.updateRememberedValue(offsetBaseValue);
                    }
                    Function1 onOffsetBase = (Function1) offsetBaseValue;
                    boolean offsetDaysChanged = composer.changedInstance(viewModel);
                    Object offsetDaysValue = composer.rememberedValue();
                    if (offsetDaysChanged || offsetDaysValue == Composer.Companion.getEmpty()) {
                        offsetDaysValue = new OffsetDaysFunction(viewModel);
                        composer.updateRememberedValue(offsetDaysValue);
                    }
                    Function1 onOffsetDays = (Function1) offsetDaysValue;
                    // The save callback is also keyed on the tab holder, because
                    // saveCalculatorResult later switches back to tab 0 through it.
                    boolean saveInputsChanged = composer.changedInstance(viewModel) | composer.changed(selectedTab);
                    Object saveValue = composer.rememberedValue();
                    if (saveInputsChanged || saveValue == Composer.Companion.getEmpty()) {
                        saveValue = (Function0) () -> saveCalculatorResult(viewModel, selectedTab);
                        composer.updateRememberedValue(saveValue);
                    }
                    Function0 onSave = (Function0) saveValue;
                    boolean copyReportChanged = composer.changedInstance(viewModel);
                    Object copyReportValue = composer.rememberedValue();
                    if (copyReportChanged || copyReportValue == Composer.Companion.getEmpty()) {
                        copyReportValue = new CopyReportFunction(viewModel);
                        composer.updateRememberedValue(copyReportValue);
                    }
                    Function0 onCopyReport = (Function0) copyReportValue;
                    boolean convSolarChanged = composer.changedInstance(viewModel);
                    Object convSolarValue = composer.rememberedValue();
                    if (convSolarChanged || convSolarValue == Composer.Companion.getEmpty()) {
                        convSolarValue = new ConvSolarFunction(viewModel);
                        composer.updateRememberedValue(convSolarValue);
                    }
                    Function1 onConvSolar = (Function1) convSolarValue;
                    boolean convLunarChanged = composer.changedInstance(viewModel);
                    Object convLunarValue = composer.rememberedValue();
                    if (convLunarChanged || convLunarValue == Composer.Companion.getEmpty()) {
                        convLunarValue = new ConvLunarFunction(viewModel);
                        composer.updateRememberedValue(convLunarValue);
                    }
                    Function4 onConvLunar = (Function4) convLunarValue;
                    Object countValue = composer.rememberedValue();
                    if (countValue == Composer.Companion.getEmpty()) {
                        countValue = (Function0) () -> countCalculatorAction(actionCounter);
                        composer.updateRememberedValue(countValue);
                    }
                    CalculatorScreenKt.CalculatorScreen(activity, uiState, onDiffStart, onDiffEnd, onSwap,
                            onOffsetBase, onOffsetDays, onSave, onCopyReport, onConvSolar, onConvLunar,
                            (Function0) countValue, composer, CountdownState.$stable << 3, 48);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1367544983);
                CountdownState uiState = readUiState(state);
                // Search, filter and sort are adapters forwarding to the view model, keyed on it
                // alone.
                boolean searchChanged = composer.changedInstance(viewModel);
                Object searchValue = composer.rememberedValue();
                if (searchChanged || searchValue == Composer.Companion.getEmpty()) {
                    searchValue = new SearchQueryFunction(viewModel);
                    composer.updateRememberedValue(searchValue);
                }
                Function1 onSearch = (Function1) searchValue;
                boolean filterChanged = composer.changedInstance(viewModel);
                Object filterValue = composer.rememberedValue();
                if (filterChanged || filterValue == Composer.Companion.getEmpty()) {
                    filterValue = new FilterCategoryFunction(viewModel);
                    composer.updateRememberedValue(filterValue);
                }
                Function1 onFilter = (Function1) filterValue;
                boolean sortChanged = composer.changedInstance(viewModel);
                Object sortValue = composer.rememberedValue();
                if (sortChanged || sortValue == Composer.Companion.getEmpty()) {
                    sortValue = new ToggleSortFunction(viewModel);
                    composer.updateRememberedValue(sortValue);
                }
                Function0 onToggleSort = (Function0) sortValue;
                // Preset selection and event opening capture only the four navigation holders, not
                // the view model, and are keyed on those holder objects.
                boolean presetInputsChanged = composer.changed(editEventId) | composer.changed(previewEventId)
                        | composer.changed(selectedPresetId) | composer.changed(screenState);
                Object presetValue = composer.rememberedValue();
                if (presetInputsChanged || presetValue == Composer.Companion.getEmpty()) {
                    presetValue = (Function1) preset -> onPresetSelected(editEventId, previewEventId, selectedPresetId,
                            screenState, (QuickPreset) preset);
                    composer.updateRememberedValue(presetValue);
                }
                Function1 onPreset = (Function1) presetValue;
                boolean openInputsChanged = composer.changed(editEventId) | composer.changed(previewEventId)
                        | composer.changed(selectedPresetId) | composer.changed(screenState);
                Object openValue = composer.rememberedValue();
                if (openInputsChanged || openValue == Composer.Companion.getEmpty()) {
                    openValue = (Function1) eventId -> onEventSelected(editEventId, previewEventId, selectedPresetId,
                            screenState, (String) eventId);
                    composer.updateRememberedValue(openValue);
                }
                Function1 onOpenEvent = (Function1) openValue;
                boolean pinChanged = composer.changedInstance(viewModel);
                Object pinValue = composer.rememberedValue();
                if (pinChanged || pinValue == Composer.Companion.getEmpty()) {
                    pinValue = new TogglePinFunction(viewModel);
                    composer.updateRememberedValue(pinValue);
                }
                Function1 onTogglePin = (Function1) pinValue;
                boolean archiveChanged = composer.changedInstance(viewModel);
                Object archiveValue = composer.rememberedValue();
                if (archiveChanged || archiveValue == Composer.Companion.getEmpty()) {
                    archiveValue = new ToggleArchiveFunction(viewModel);
                    composer.updateRememberedValue(archiveValue);
                }
                // The archive adapter is handed to EventListScreen straight from its slot.
                EventListScreenKt.EventListScreen(uiState, sortedList, monetizationState, onSearch, onFilter,
                        onToggleSort, onPreset, onOpenEvent, onTogglePin, (Function1) archiveValue, composer,
                        CountdownState.$stable | MonetizationState.$stable << 6);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used after a delete: every id is cleared so no lookup can find the removed event, and the
     * return is always to "main", never to a detail page.
     */
    private static final Unit resetEditorState(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId,
            MutableState screenState) {
        writeEditId(editEventId, "");
        writePreviewId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "main");
        return Unit.INSTANCE;
    }

    /**
     * All non-primitive form fields except eventId and coverUri are null-checked before saveEvent;
     * those two are passed on as they are. The screen changes only when the view model calls back
     * with the saved event.
     */
    private static final Unit submitEvent(CountdownViewModel viewModel, MutableState selectedPresetId, MutableState previewEventId,
            MutableState editEventId, MutableState screenState, String eventId, String title, EventCategory category,
            CalendarMode calendarMode, int year, int month, int day, boolean leapMonth, RepeatMode repeatMode,
            boolean pinned, CardThemeId themeId, Uri coverUri, String coverPath, String note) {
        title.getClass();
        category.getClass();
        calendarMode.getClass();
        repeatMode.getClass();
        themeId.getClass();
        coverPath.getClass();
        note.getClass();
        viewModel.saveEvent(eventId, title, category, calendarMode, year, month, day, leapMonth, repeatMode,
                pinned, themeId, coverUri, coverPath, note,
                savedEvent -> onEventSaved(selectedPresetId, previewEventId, editEventId, screenState,
                        (CountdownEvent) savedEvent));
        return Unit.INSTANCE;
    }

    public static Unit onTopBarActions(FragmentActivity activity, MonetizationState monetizationState,
            MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId, MutableState screenState, MutableIntState selectedTab,
            RowScope scope, Composer composer, int changed) {
        return TopBarActions(activity, monetizationState, editEventId, previewEventId, selectedPresetId,
                screenState, selectedTab, scope, composer, changed);
    }

    /**
     * The saved event's id is used, so the detail page shows that event. Example: editing started
     * from the detail page of event X sets the preview id to X; after the save, the edit id
     * becomes X and the screen "detail". A new event started from the list has an empty preview id
     * and returns to "main". The preview id itself is left unchanged.
     */
    private static final Unit afterEventSaved(MutableState selectedPresetId, MutableState previewEventId, MutableState editEventId,
            MutableState screenState, CountdownEvent event) {
        event.getClass();
        writePresetId(selectedPresetId, "");
        if (!StringsKt.isBlank(readPreviewId(previewEventId))) {
            writeEditId(editEventId, event.getId());
            writeScreenState(screenState, "detail");
        } else {
            writeScreenState(screenState, "main");
        }
        return Unit.INSTANCE;
    }

    private static final Unit countEditAction(MutableIntState counter) {
        setCounter(counter, getCounter(counter) + 1);
        return Unit.INSTANCE;
    }

    private static final Unit showMainScreen(MutableState screenState) {
        writeScreenState(screenState, "main");
        return Unit.INSTANCE;
    }

    public static Unit onSubmitEvent(CountdownViewModel viewModel, MutableState selectedPresetId, MutableState previewEventId,
            MutableState editEventId, MutableState screenState, String eventId, String title, EventCategory category,
            CalendarMode calendarMode, int year, int month, int day, boolean leapMonth, RepeatMode repeatMode,
            boolean pinned, CardThemeId themeId, Uri coverUri, String coverPath, String note) {
        return submitEvent(viewModel, selectedPresetId, previewEventId, editEventId, screenState, eventId, title,
                category, calendarMode, year, month, day, leapMonth, repeatMode, pinned, themeId, coverUri,
                coverPath, note);
    }

    /**
     * The id goes into both holders: the edit id picks the event for the editor, and the preview
     * id records that closing or saving should return to its detail page.
     */
    private static final Unit editFromDetail(CountdownEvent event, MutableState editEventId, MutableState previewEventId,
            MutableState selectedPresetId, MutableState screenState) {
        writeEditId(editEventId, event.getId());
        writePreviewId(previewEventId, event.getId());
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "edit");
        return Unit.INSTANCE;
    }

    /**
     * Theme, style, caption and callback are null-checked, while the event is passed to
     * exportPoster without a check.
     */
    private static final Unit startPosterExport(CountdownViewModel viewModel, CountdownEvent event,
            CardThemeId themeId, PosterLayoutStyle style, String caption, Function1 onDone) {
        themeId.getClass();
        style.getClass();
        caption.getClass();
        onDone.getClass();
        viewModel.exportPoster(event, themeId, style, caption, onDone);
        return Unit.INSTANCE;
    }

    public static Unit onOpenHistoryItem(CountdownViewModel viewModel, FragmentActivity activity,
            ExportHistoryItem item) {
        return openHistoryItem(viewModel, activity, item);
    }

    private static final void setSelectedTabIndex(MutableIntState selectedTab, int index) {
        selectedTab.setIntValue(index);
    }

    /**
     * The history item is built here from the path rather than taken from stored history. Its
     * second field is computed from the path with substringAfterLast and '/', followed by 1L, the current time
     * in milliseconds and ExportFileType.POSTER.
     */
    private static final Unit openExportedPoster(CountdownViewModel viewModel, FragmentActivity activity,
            String path) {
        path.getClass();
        viewModel.shareExportedFile(activity, new ExportHistoryItem(path, StringsKt.substringAfterLast(path, '/', path), 1L,
                System.currentTimeMillis(), ExportFileType.POSTER));
        return Unit.INSTANCE;
    }

    /** The detail page's milestone button: adds the event's next milestones as events. */
    private static final Unit addMilestones(CountdownViewModel viewModel, CountdownEvent event) {
        viewModel.addMilestoneEvents(event);
        return Unit.INSTANCE;
    }

    public static Unit onEventSelected(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId, MutableState screenState,
            String eventId) {
        return openDetail(editEventId, previewEventId, selectedPresetId, screenState, eventId);
    }

    private static final Unit shareDetailEvent(CountdownViewModel viewModel, CountdownEvent event,
            FragmentActivity activity) {
        viewModel.exportEventIcs(event, activity);
        return Unit.INSTANCE;
    }

    private static final Unit copyDetailEvent(CountdownViewModel viewModel, CountdownEvent event) {
        viewModel.copyEventSummary(event);
        return Unit.INSTANCE;
    }

    public static Unit onStartPosterExport(CountdownViewModel viewModel, CountdownEvent event, CardThemeId themeId,
            PosterLayoutStyle style, String caption, Function1 onDone) {
        return startPosterExport(viewModel, event, themeId, style, caption, onDone);
    }

    private static final Unit countDetailAction(MutableIntState counter) {
        setCounter(counter, getCounter(counter) + 1);
        return Unit.INSTANCE;
    }

    /**
     * Title by tab: 0 title_home, 1 title_calculator, any other index title_data. Tab 3 would also
     * give title_data, but TopBarContent does not draw the top bar there.
     */
    private static final Unit TopBarTitle(MutableIntState selectedTab, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-90164039, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:214)");
            }
            int tab = getSelectedTab(selectedTab);
            TextKt.Text(StringResources_androidKt.stringResource(tab != 0 ? tab != 1 ? R.string.title_data : R.string.title_calculator
                    : R.string.title_home, composer, 0), null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out a row of actions: MonetizationActions always comes first, then, on tab 0, a spacer
     * of DpUnit.dp(8.0F) and the add button wired to startNewEvent.
     */
    private static final Unit TopBarActions(FragmentActivity activity, MonetizationState monetizationState,
            MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId, MutableState screenState, MutableIntState selectedTab,
            RowScope scope, Composer composer, int changed) {
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1443164828, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:226)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = Paddings.paddingEdges(modifierCompanion, 0.0F, 0.0F, DpUnit.dp(10.0F), 0.0F, 11, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor(composer);
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            Updater.set(updater, materializedModifier, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Since the top bar exists only on tabs 0 to 2, these monetization actions appear on
            // those three tabs.
            MonetizationKt.MonetizationActions(activity, monetizationState, null, composer,
                    MonetizationState.$stable << 3, 4);
            // The "add event" button is only offered on the home tab.
            if (getSelectedTab(selectedTab) == 0) {
                composer.startReplaceGroup(294240054);
                SpacerKt.Spacer(unnamed.SizeKt.width(modifierCompanion, DpUnit.dp(8.0F)), composer, 6);
                // The add callback captures the four holders and is rebuilt when changed reports a
                // change in any of them.
                boolean inputsChanged = composer.changed(editEventId) | composer.changed(previewEventId)
                        | composer.changed(selectedPresetId) | composer.changed(screenState);
                Object addValue = composer.rememberedValue();
                if (inputsChanged || addValue == Composer.Companion.getEmpty()) {
                    addValue = (Function0) () -> startNewEvent(editEventId, previewEventId, selectedPresetId, screenState);
                    composer.updateRememberedValue(addValue);
                }
                ButtonKt.FilledTonalButton((Function0) addValue, null, false, null, null, null, null, null, null,
                        AppComposables.INSTANCE.addIcon(), composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(295512418);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * With all ids empty, the edit branch finds neither an event nor a preset and passes null as
     * the event to edit.
     */
    private static final Unit startNewEvent(MutableState editEventId, MutableState previewEventId, MutableState selectedPresetId,
            MutableState screenState) {
        writeEditId(editEventId, "");
        writePreviewId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "edit");
        return Unit.INSTANCE;
    }

    /**
     * Emits four entries in order: 0 home, 1 calculator, 2 data, 3 settings. Each is marked
     * selected when the tab holder equals its index, and its click callback, cached per tab
     * holder, writes that index.
     */
    private static final Unit NavigationItems(MutableIntState selectedTab, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1115842040, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:263)");
            }
            boolean homeSelected;
            if (getSelectedTab(selectedTab) == 0) {
                homeSelected = true;
            } else {
                homeSelected = false;
            }
            boolean homeTabChanged = composer.changed(selectedTab);
            Object homeValue = composer.rememberedValue();
            if (homeTabChanged || homeValue == Composer.Companion.getEmpty()) {
                homeValue = (Function0) () -> selectHomeTab(selectedTab);
                composer.updateRememberedValue(homeValue);
            }
            Function0 onHome = (Function0) homeValue;
            AppComposables composables = AppComposables.INSTANCE;
            Function2 homeIcon = composables.homeIcon();
            Function2 homeLabel = composables.homeLabel();
            // Every entry receives the scope's bits (changed & 0xe) together with the constant
            // 0x180c00.
            int itemFlags = changed & 0xe | 0x180c00;
            androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, homeSelected, onHome, homeIcon, null, false, homeLabel, false, null, null, composer,
                    itemFlags, 472);
            boolean calculatorSelected = getSelectedTab(selectedTab) == 1;
            boolean calculatorTabChanged = composer.changed(selectedTab);
            Object calculatorValue = composer.rememberedValue();
            if (calculatorTabChanged || calculatorValue == Composer.Companion.getEmpty()) {
                calculatorValue = (Function0) () -> selectCalculatorTab(selectedTab);
                composer.updateRememberedValue(calculatorValue);
            }
            androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, calculatorSelected, (Function0) calculatorValue, composables.calculatorIcon(), null, false,
                    composables.calculatorLabel(), false, null, null, composer, itemFlags, 472);
            boolean dataSelected = getSelectedTab(selectedTab) == 2;
            boolean dataTabChanged = composer.changed(selectedTab);
            Object dataValue = composer.rememberedValue();
            if (dataTabChanged || dataValue == Composer.Companion.getEmpty()) {
                dataValue = (Function0) () -> selectDataTab(selectedTab);
                composer.updateRememberedValue(dataValue);
            }
            androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, dataSelected, (Function0) dataValue, composables.dataIcon(), null, false,
                    composables.dataLabel(), false, null, null, composer, itemFlags, 472);
            boolean settingsSelected = getSelectedTab(selectedTab) == 3;
            boolean settingsTabChanged = composer.changed(selectedTab);
            Object settingsValue = composer.rememberedValue();
            if (settingsTabChanged || settingsValue == Composer.Companion.getEmpty()) {
                settingsValue = (Function0) () -> selectSettingsTab(selectedTab);
                composer.updateRememberedValue(settingsValue);
            }
            androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, settingsSelected, (Function0) settingsValue, composables.settingsIcon(), null, false,
                    composables.settingsLabel(), false, null, null, composer, itemFlags, 472);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit onEventSaved(MutableState selectedPresetId, MutableState previewEventId, MutableState editEventId, MutableState screenState,
            CountdownEvent event) {
        return afterEventSaved(selectedPresetId, previewEventId, editEventId, screenState, event);
    }

    /**
     * Each tab-select helper writes a fixed index; apart from returnToHomeTab, these are the only
     * writers of the tab holder.
     */
    private static final Unit selectHomeTab(MutableIntState selectedTab) {
        setSelectedTabIndex(selectedTab, 0);
        return Unit.INSTANCE;
    }

    private static final Unit selectCalculatorTab(MutableIntState selectedTab) {
        setSelectedTabIndex(selectedTab, 1);
        return Unit.INSTANCE;
    }

    private static final Unit selectDataTab(MutableIntState selectedTab) {
        setSelectedTabIndex(selectedTab, 2);
        return Unit.INSTANCE;
    }

    private static final Unit selectSettingsTab(MutableIntState selectedTab) {
        setSelectedTabIndex(selectedTab, 3);
        return Unit.INSTANCE;
    }

    /**
     * The switch to tab 0 waits for the callback given to createDefaultEvent, so the calculator
     * stays visible until the view model calls it.
     */
    private static final Unit saveCalculatorResult(CountdownViewModel viewModel, MutableIntState selectedTab) {
        viewModel.createDefaultEvent(() -> returnToHomeTab(selectedTab));
        return Unit.INSTANCE;
    }

    private static final Unit returnToHomeTab(MutableIntState selectedTab) {
        setSelectedTabIndex(selectedTab, 0);
        return Unit.INSTANCE;
    }
}
