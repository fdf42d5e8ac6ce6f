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

import androidx.lifecycle.b0;
import androidx.lifecycle.c0;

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

/**
 * Root composables for the app shell: scaffold, tabs and navigation between the list, detail and edit screens.
 */
public abstract class CountdownAppUi {
    /**
     * Adds 1 to the action counter handed to the calculator screen. CountdownAppScreen passes this
     * counter's value to rememberMonetizationState, so a step from 4 to 5 gives that call a new
     * argument.
     */
    private static final xub countCalculatorAction(er7 counter) {
        setCounter(counter, getCounter(counter) + 1);
        return xub.a;
    }

    /**
     * Draws the bottom bar. When composer.D returns true, ry7.k receives a content lambda that
     * renders the four tab entries through NavigationItems; when it returns false, composer.B() is
     * called and nothing is drawn.
     */
    public static xub BottomBarContent(er7 selectedTab, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-951386289, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:262)");
            }
            ry7.k(null, 0L, 0L, 0.0F, null,
                    fq2.d(-1115842040, true,
                    (th5) (scope, innerComposer, innerChanged) -> onNavigationItems(selectedTab, (mm9) scope,
                    (mb3) innerComposer, (Integer) innerChanged),
                    composer, 54), composer, 196608, 31);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * Backup export goes through exportBackup$default with mask 2. The mask marks the second
     * optional parameter as omitted, so the null passed there is ignored and the view model's
     * default applies.
     */
    private static final xub startBackupExport(CountdownViewModel viewModel, androidx.fragment.app.p activity) {
        CountdownViewModel.exportBackup$default(viewModel, activity, null, 2, null);
        return xub.a;
    }

    /**
     * Import mirrors export: importBackup$default with mask 2 leaves the second optional parameter
     * at its default.
     */
    private static final xub startBackupImport(CountdownViewModel viewModel, androidx.fragment.app.p activity) {
        CountdownViewModel.importBackup$default(viewModel, activity, null, 2, null);
        return xub.a;
    }

    private static final xub dismissDialog(CountdownViewModel viewModel) {
        viewModel.closeDialog();
        return xub.a;
    }

    /**
     * item.getClass() throws NullPointerException for a null item, so openExportItem is only
     * reached with a real history entry.
     */
    private static final xub openHistoryItem(CountdownViewModel viewModel, androidx.fragment.app.p activity,
            ExportHistoryItem item) {
        item.getClass();
        viewModel.openExportItem(activity, item);
        return xub.a;
    }

    private static final xub countDataAction(er7 counter) {
        setCounter(counter, getCounter(counter) + 1);
        return xub.a;
    }

    /**
     * Public entry captured by the detail screen's cached export-open callback; the work happens
     * in openExportedPoster.
     */
    public static xub onOpenExportedPoster(CountdownViewModel viewModel, androidx.fragment.app.p activity,
            String path) {
        return openExportedPoster(viewModel, activity, path);
    }

    /**
     * Prepares a new event prefilled from the preset. With the edit id cleared, the edit branch
     * skips the event lookup and matches preset.getId() against QuickPresetsCatalog. The cleared
     * preview id makes a later close or save return to "main".
     */
    private static final xub editFromPreset(is7 editEventId, is7 previewEventId, is7 selectedPresetId,
            is7 screenState, QuickPreset preset) {
        preset.getClass();
        writeEditId(editEventId, "");
        writeSelectedId(previewEventId, "");
        writePresetId(selectedPresetId, preset.getId());
        writeScreenState(screenState, "edit");
        return xub.a;
    }

    /**
     * Restart entry registered at the end of CountdownAppScreen. It sets bit 0 on changed and
     * passes the result through sc9.a, then calls CountdownAppScreen again with the same activity,
     * view model and defaults.
     */
    public static xub CountdownAppRoot(androidx.fragment.app.p activity, CountdownViewModel viewModel, int changed,
            int defaults, mb3 composer, int force) {
        CountdownAppScreen(activity, viewModel, composer, sc9.a(changed | 1), defaults);
        return xub.a;
    }

    /**
     * Opens the detail page. The detail branch finds its event through the edit-id holder, so
     * eventId is written there, and the preview and preset ids are cleared.
     */
    private static final xub openDetail(is7 editEventId, is7 previewEventId, is7 selectedPresetId, is7 screenState,
            String eventId) {
        // A null id throws NullPointerException here, before any holder is written, so navigation
        // state is left as it was.
        eventId.getClass();
        writeEditId(editEventId, eventId);
        writeSelectedId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "detail");
        return xub.a;
    }

    /**
     * Draws the scaffold's top bar. On tabs 0 to 2, ie1.m receives a title lambda built on
     * TopBarTitle and an actions lambda built on TopBarActions, which get the activity,
     * monetization state, navigation holders and tab. On tab 3 nothing is drawn.
     */
    public static xub CountdownPagerContent(er7 selectedTab, androidx.fragment.app.p activity,
            MonetizationState monetizationState, is7 editEventId, is7 previewEventId, is7 selectedPresetId,
            is7 screenState, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-819062544, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:211)");
            }
            // The settings tab draws its own header, so the top bar is hidden there.
            if (getSelectedTab(selectedTab) != 3) {
                composer.V(-982914176);
                ie1.m(fq2.d(-90164039, true,
                        (rh5) (innerComposer, innerChanged) -> onTopBarTitle(selectedTab, (mb3) innerComposer,
                        (Integer) innerChanged), composer, 54), null,
                        null,
                        fq2.d(-1443164828, true,
                        (th5) (scope, innerComposer, innerChanged) -> onTopBarActions(activity, monetizationState,
                        editEventId, previewEventId, selectedPresetId, screenState, selectedTab, (mm9) scope,
                        (mb3) innerComposer, (Integer) innerChanged), composer, 54), 0.0F, null, null, null, composer,
                        3078, 246);
                composer.K();
            } else {
                composer.V(-980375214);
                composer.K();
            }
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * The screen starts at "main". CountdownAppScreen also recognises "detail" and "edit", and any
     * other string is drawn as the main scaffold.
     */
    private static final is7 createScreenState() {
        return sia.i("main", null, 2, null);
    }

    private static final String readScreenState(is7 mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeScreenState(is7 mutableState, String str) {
        mutableState.setValue(str);
    }

    public static xub onDeleteCurrentEvent(CountdownViewModel viewModel, is7 editEventId, is7 previewEventId,
            is7 selectedPresetId, is7 screenState, String eventId) {
        return deleteCurrentEvent(viewModel, editEventId, previewEventId, selectedPresetId, screenState, eventId);
    }

    /**
     * An empty edit id means no existing event is being edited; if the preset id is empty as well,
     * the editor receives a null event.
     */
    private static final is7 createEditIdState() {
        return sia.i("", null, 2, null);
    }

    private static final String readEditId(is7 mutableState) {
        return (String) mutableState.getValue();
    }

    public static xub onPresetSelected(is7 editEventId, is7 previewEventId, is7 selectedPresetId, is7 screenState,
            QuickPreset preset) {
        return editFromPreset(editEventId, previewEventId, selectedPresetId, screenState, preset);
    }

    private static final void writeEditId(is7 mutableState, String str) {
        mutableState.setValue(str);
    }

    public static final void showCountdownAppScreen(androidx.fragment.app.p activity, CountdownViewModel viewModel,
            mb3 composer, int changed, int defaults) {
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
    private static final void CountdownAppScreen(androidx.fragment.app.p activity, CountdownViewModel viewModel,
            mb3 composer, int changed, int defaults) {
        // activeViewModel starts as the argument and is replaced below when the view model is
        // resolved from a store owner. The restart lambda at the end captures whatever it holds at
        // that point.
        CountdownViewModel activeViewModel = viewModel;
        mb3 startRestartGroup = composer.q(-486461163);
        int activityDirty;
        // Bits 0x6 of changed describe the activity. When they are 0 they are filled from
        // startRestartGroup.k(activity): 4 if it returns true, 2 if false. The skip test below
        // counts the value 2 toward its pattern 18.
        if ((changed & 6) == 0) {
            activityDirty = changed | (startRestartGroup.k(activity) ? 4 : 2);
        } else {
            activityDirty = changed;
        }
        // View-model bits 0x30 are filled the same way, giving 32 or 16 from U or k (chosen by bit
        // 0x40 of changed). When defaults has bit 2 set, the passed view model is not consulted
        // and 16 is used. Example: changed = 0, defaults = 2 and k(activity) false give dirty = 2
        // | 16 = 18.
        int dirty = (changed & 0x30) == 0 ? activityDirty | ((defaults & 2) == 0 && ((changed & 0x40) == 0
                ? startRestartGroup.U(viewModel) : startRestartGroup.k(viewModel)) ? 32 : 16) : activityDirty;
        // With dirty = 18, dirty & 0x13 equals 18, so D gets false as its first argument. If D
        // returns false, the body is skipped, startRestartGroup.B() runs, and only the restart
        // registration at the end still happens.
        if (startRestartGroup.D((dirty & 0x13) != 18, dirty & 1)) {
            startRestartGroup.p();
            // When bit 0 of changed is set and I() returns false, the view model is not resolved
            // again. B() is called instead and, for a defaulted view model, its bits 0x70 are
            // cleared.
            if ((changed & 1) != 0 && !startRestartGroup.I()) {
                startRestartGroup.B();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // No view model was passed in: resolve it from the current ViewModelStoreOwner.
                r4c storeOwner = w37.a.a(startRestartGroup, w37.c);
                // Without a store owner the function returns right after iy9.a, skipping both the
                // body and the restart registration at the end.
                if (storeOwner == null) {
                    iy9.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                b0.c factory = lu5.a(c0.b(storeOwner), startRestartGroup, 0, 0);
                er3 extras = c0.a(storeOwner);
                activeViewModel = (CountdownViewModel) j4c.a(me9.b(CountdownViewModel.class), storeOwner, null,
                        factory, extras, startRestartGroup, 0, 0);
                // Clearing bits 0x70 leaves them 0, which the caches below treat as undecided: (0
                // & 0x70) ^ 0x30 = 48 > 32, so each of them checks
                // startRestartGroup.k(activeViewModel).
                dirty &= ~0x70;
            }
            startRestartGroup.T();
            if (pb3.j()) {
                pb3.m(-486461163, dirty, -1, "com.norbelia.countdown.day.activity.CountdownAppRoot (MainActivity.kt:80)");
            }
            // state wraps the view model's getUiState(). Every readUiState(state) below reads its
            // current value via getValue(), so one run may read it many times across branches.
            ona state = sia.b(activeViewModel.getUiState(), null, startRestartGroup, 0, 1);
            Object[] tabInputs = new Object[0];
            // Each holder factory is kept in a slot, so yf9.j always receives the same factory
            // object. The five holders below are all obtained this way with an empty inputs array.
            Object tabFactory = startRestartGroup.f();
            mb3.a companion = mb3.a_4;
            if (tabFactory == companion.a()) {
                tabFactory = (bh5) () -> createCounterState();
                startRestartGroup.L(tabFactory);
            }
            // Tab index: 0 event list, 1 calculator, 2 data, 3 settings. NavigationItems,
            // TopBarTitle, TopBarActions and ScaffoldContent use the same numbering.
            er7 selectedTab = (er7) yf9.j(tabInputs, (bh5) tabFactory, startRestartGroup, 48);
            Object[] screenInputs = new Object[0];
            Object screenFactory = startRestartGroup.f();
            if (screenFactory == companion.a()) {
                screenFactory = (bh5) () -> createScreenState();
                startRestartGroup.L(screenFactory);
            }
            is7 screenState = (is7) yf9.j(screenInputs, (bh5) screenFactory, startRestartGroup, 48);
            Object[] editIdInputs = new Object[0];
            Object editIdFactory = startRestartGroup.f();
            if (editIdFactory == companion.a()) {
                editIdFactory = (bh5) () -> createEditIdState();
                startRestartGroup.L(editIdFactory);
            }
            // The edit-id holder serves two screens: the editor edits the event with this id, and
            // the detail page shows the event with this id.
            is7 editEventId = (is7) yf9.j(editIdInputs, (bh5) editIdFactory, startRestartGroup, 48);
            Object[] previewIdInputs = new Object[0];
            Object previewIdFactory = startRestartGroup.f();
            if (previewIdFactory == companion.a()) {
                previewIdFactory = (bh5) () -> createSelectedIdState();
                startRestartGroup.L(previewIdFactory);
            }
            // Only editFromDetail sets the preview id to an event id. closeEditor and
            // afterEventSaved read it to choose between returning to "detail" and to "main".
            is7 previewEventId = (is7) yf9.j(previewIdInputs, (bh5) previewIdFactory, startRestartGroup, 48);
            Object[] presetIdInputs = new Object[0];
            Object presetIdFactory = startRestartGroup.f();
            if (presetIdFactory == companion.a()) {
                presetIdFactory = (bh5) () -> createPresetIdState();
                startRestartGroup.L(presetIdFactory);
            }
            // Only editFromPreset sets the preset id; every other navigation helper except
            // showMainScreen clears it.
            is7 selectedPresetId = (is7) yf9.j(presetIdInputs, (bh5) presetIdFactory, startRestartGroup, 48);
            // The action counter is stored directly in a slot instead of through yf9.j. The count
            // callbacks handed to the editor, detail, calculator and data screens each add 1 to
            // it.
            Object counterValue = startRestartGroup.f();
            if (counterValue == companion.a()) {
                counterValue = dia.a(0);
                startRestartGroup.L(counterValue);
            }
            er7 pagerRestartToken = (er7) counterValue;
            // Its argument is the counter's current value, so every counted action hands
            // rememberMonetizationState a new number. The resulting state goes to the top bar,
            // list and detail screens.
            MonetizationState animatedPagerState = MonetizationKt.rememberMonetizationState(
                    getCounter(pagerRestartToken), startRestartGroup, 0);
            // The id set is rebuilt only when U reports a different events list or the slot still
            // holds the initial marker. It is passed to EventDetailScreen alone.
            boolean eventsChanged = startRestartGroup.U(readUiState(state).getEvents());
            Object eventIdsValue = startRestartGroup.f();
            if (eventsChanged || eventIdsValue == companion.a()) {
                Iterable events = readUiState(state).getEvents();
                // Ids are gathered in event order into a list, which vj2.N0 then turns into the
                // value cast to Set.
                Collection ids = new ArrayList<>(vj2.y(events, 10));
                for (CountdownEvent event : (Iterable<CountdownEvent>) events) {
                    ids.add(event.getId());
                }
                eventIdsValue = vj2.N0(ids);
                startRestartGroup.L(eventIdsValue);
            }
            Set allEventIds = (Set) eventIdsValue;
            String currentScreen = readScreenState(screenState);
            if (td6.c(currentScreen, "edit")) {
                startRestartGroup.V(-943987838);
                String editId = readEditId(editEventId);
                String presetId = readPresetId(selectedPresetId);
                List events = readUiState(state).getEvents();
                // The lookup reruns only when the edit id, preset id or events list changes.
                // Because of this caching, createEventFromPreset builds a new event only on those
                // changes, and the editor keeps one object while they stay the same.
                boolean editInputsChanged = startRestartGroup.U(editId) | startRestartGroup.U(presetId)
                        | startRestartGroup.U(events);
                Object editEventValue = startRestartGroup.f();
                if (editInputsChanged || editEventValue == mb3.a_4.a()) {
                    // An existing event is edited by id; otherwise a new event is prefilled from the chosen preset.
                    CountdownEvent found;
                    if (!wqa.n0(readEditId(editEventId))) {
                        Iterator iterator = readUiState(state).getEvents().iterator();
                        // First-match scan over the events. If no id equals the edit id, for
                        // example because the event has been removed, found ends as null.
                        while (true) {
                            Object match;
                            if (iterator.hasNext()) {
                                match = iterator.next();
                                if (!td6.c(((CountdownEvent) match).getId(), readEditId(editEventId))) {
                                    continue;
                                }
                            } else {
                                match = null;
                            }
                            found = (CountdownEvent) match;
                            break;
                        }
                    } else if (!wqa.n0(readPresetId(selectedPresetId))) {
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
                        } while (!td6.c(((QuickPreset) match).getId(), readPresetId(selectedPresetId)));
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
                    startRestartGroup.L(found);
                    editEventValue = found;
                }
                CountdownEvent currentEventToEdit = (CountdownEvent) editEventValue;
                // includeStartDay is read on every run and passed straight to the editor; it is
                // not one of the lookup's cache keys.
                boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                boolean backInputsChanged = startRestartGroup.U(previewEventId) | startRestartGroup.U(editEventId)
                        | startRestartGroup.U(screenState) | startRestartGroup.U(selectedPresetId);
                Object backValue = startRestartGroup.f();
                // The close callback captures all four navigation holders and is rebuilt when U
                // reports a change in any of those holder objects.
                if (backInputsChanged || backValue == mb3.a_4.a()) {
                    is7 editIdRef = editEventId;
                    backValue = (bh5) () -> closeEditor(previewEventId, editIdRef, screenState, selectedPresetId);
                    startRestartGroup.L(backValue);
                }
                bh5 onFormReset = (bh5) backValue;
                // Worked test for the view-model bits: (dirty & 0x70) ^ 0x30 maps 0x20 to 16, 0x10
                // to 32 and 0 to 48. With 0x20, the check (dirty & 0x30) == 32 is true and the
                // callback is rebuilt. With 0x10, both parts are false and it is reused. With 0 or
                // 0x40, the value exceeds 32 and startRestartGroup.k(activeViewModel) decides.
                int viewModelDirty = dirty & 0x70 ^ 0x30;
                // Besides the view-model test, the delete callback is keyed on the four holders.
                boolean deleteInputsChanged = (viewModelDirty > 32 && startRestartGroup.k(activeViewModel)
                        || (dirty & 0x30) == 32) | startRestartGroup.U(editEventId) | startRestartGroup.U(previewEventId)
                        | startRestartGroup.U(selectedPresetId) | startRestartGroup.U(screenState);
                Object deleteValue = startRestartGroup.f();
                is7 screenRef;
                is7 previewRef;
                is7 presetRef;
                // On the reuse path only the holder references are copied into locals for the
                // submit callback below. The rebuild path creates a delete lambda that captures
                // the view model and the four holders.
                if (!deleteInputsChanged && deleteValue != mb3.a_4.a()) {
                    screenRef = screenState;
                    previewRef = previewEventId;
                    presetRef = selectedPresetId;
                } else {
                    is7 previewCopy = previewEventId;
                    is7 editCopy = editEventId;
                    screenRef = screenState;
                    is7 presetCopy = selectedPresetId;
                    CountdownViewModel viewModelCopy = activeViewModel;
                    is7 screenCopy = screenRef;
                    deleteValue = (dh5) eventId -> onDeleteCurrentEvent(viewModelCopy, editCopy, previewCopy,
                            presetCopy, screenCopy, (String) eventId);
                    editEventId = editCopy;
                    presetRef = presetCopy;
                    previewRef = previewCopy;
                    startRestartGroup.L(deleteValue);
                }
                dh5 onDelete = (dh5) deleteValue;
                // The submit callback uses the same keys as the delete callback: the view-model
                // test plus the four holders.
                boolean saveInputsChanged = (viewModelDirty > 32 && startRestartGroup.k(activeViewModel)
                        || (dirty & 0x30) == 32) | startRestartGroup.U(presetRef) | startRestartGroup.U(previewRef)
                        | startRestartGroup.U(editEventId) | startRestartGroup.U(screenRef);
                Object saveValue = startRestartGroup.f();
                if (saveInputsChanged || saveValue == mb3.a_4.a()) {
                    CountdownViewModel viewModelCopy = activeViewModel;
                    is7 presetCopy = presetRef;
                    is7 previewCopy = previewRef;
                    is7 editCopy = editEventId;
                    is7 screenCopy = screenRef;
                    // The submit lambda takes fourteen form values and casts the strings, enums
                    // and Uri. It unboxes year, month, day and the two flags, then calls
                    // onSubmitEvent with the captured view model and holders.
                    hh5 submit = (eventId, title, category, calendarMode, year, month, day, leapMonth, repeatMode,
                            reminderEnabled, themeId, imageUri, note, label) -> onSubmitEvent(viewModelCopy,
                            presetCopy, previewCopy, editCopy, screenCopy, (String) eventId, (String) title,
                            (EventCategory) category, (CalendarMode) calendarMode, (Integer) year, (Integer) month,
                            (Integer) day, (Boolean) leapMonth, (RepeatMode) repeatMode, (Boolean) reminderEnabled,
                            (CardThemeId) themeId, (Uri) imageUri, (String) note, (String) label);
                    startRestartGroup.L(submit);
                    saveValue = submit;
                }
                hh5 onFormSubmit = (hh5) saveValue;
                Object countValue = startRestartGroup.f();
                if (countValue == mb3.a_4.a()) {
                    // The counter callback is cached with no inputs, which holds because
                    // pagerRestartToken also comes from a slot that is filled only once.
                    countValue = (bh5) () -> countEditAction(pagerRestartToken);
                    startRestartGroup.L(countValue);
                }
                EditEventScreenKt.EditEventScreen(activity, currentEventToEdit, includeStartDay, onFormReset,
                        onDelete, onFormSubmit, (bh5) countValue, startRestartGroup,
                        0x180000 | dirty & 0xe | CountdownEvent.$stable << 3);
                startRestartGroup.K();
            } else {
                is7 previewRef = previewEventId;
                CountdownViewModel viewModelRef = activeViewModel;
                is7 screenRef = screenState;
                // Every screen name other than "edit" and "detail", including "main", falls
                // through to the scaffold branch at the end.
                if (td6.c(currentScreen, "detail")) {
                    startRestartGroup.V(-941336501);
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
                    } while (!td6.c(((CountdownEvent) match).getId(), readEditId(editEventId)));
                    CountdownEvent detailEvent = (CountdownEvent) match;
                    if (detailEvent == null) {
                        // The event is gone (e.g. deleted), so fall back to the main screen.
                        startRestartGroup.V(-941294217);
                        startRestartGroup.K();
                        // This writes "main" during the run itself and changes only the screen
                        // name. The stale id stays in the edit-id holder until a navigation helper
                        // overwrites it.
                        writeScreenState(screenRef, "main");
                        activeViewModel = viewModelRef;
                    } else {
                        startRestartGroup.V(-941179207);
                        boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                        boolean eventChanged = startRestartGroup.U(detailEvent);
                        boolean insightInputsChanged = startRestartGroup.c(includeStartDay) | eventChanged;
                        Object insightValue = startRestartGroup.f();
                        // includeStartDay is only a cache key. buildInsight receives the event
                        // alone, so a settings change forces a rebuild without being passed in.
                        if (insightInputsChanged || insightValue == mb3.a_4.a()) {
                            insightValue = viewModelRef.buildInsight(detailEvent);
                            startRestartGroup.L(insightValue);
                        }
                        CountdownInsight detailInsight = (CountdownInsight) insightValue;
                        // showAd is read fresh on each run rather than cached.
                        boolean showAd = readUiState(state).getShowAd();
                        boolean screenChanged = startRestartGroup.U(screenRef);
                        Object detailBackValue = startRestartGroup.f();
                        if (screenChanged || detailBackValue == mb3.a_4.a()) {
                            // Leaving the detail page only writes "main"; the edit and preview ids
                            // keep their values.
                            detailBackValue = (bh5) () -> showMainScreen(screenRef);
                            startRestartGroup.L(detailBackValue);
                        }
                        bh5 detailBack = (bh5) detailBackValue;
                        // Besides the holders, the edit callback is keyed on the event itself
                        // through k(detailEvent), so a new lambda captures the current event
                        // object.
                        boolean editInputsChanged = startRestartGroup.U(editEventId) | startRestartGroup.k(detailEvent)
                                | startRestartGroup.U(previewRef) | startRestartGroup.U(selectedPresetId)
                                | startRestartGroup.U(screenRef);
                        CountdownEvent eventRef = detailEvent;
                        Object detailEditValue = startRestartGroup.f();
                        CountdownEvent shownEvent;
                        if (!editInputsChanged && detailEditValue != mb3.a_4.a()) {
                            shownEvent = eventRef;
                        } else {
                            is7 editCopy = editEventId;
                            detailEditValue = (bh5) () -> editFromDetail(eventRef, editCopy, previewRef,
                                    selectedPresetId, screenRef);
                            shownEvent = eventRef;
                            startRestartGroup.L(detailEditValue);
                        }
                        bh5 detailEdit = (bh5) detailEditValue;
                        // Same formula as in the edit branch. It drives the poster, open,
                        // share-sheet, share and copy callbacks that follow.
                        int viewModelDirty = dirty & 0x70 ^ 0x30;
                        boolean posterInputsChanged = (viewModelDirty > 32 && startRestartGroup.k(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.k(shownEvent);
                        Object posterValue = startRestartGroup.f();
                        if (posterInputsChanged || posterValue == mb3.a_4.a()) {
                            CountdownEvent eventCopy = shownEvent;
                            // The poster callback takes theme, layout style, caption and a
                            // completion callback from the detail screen. It adds the captured
                            // view model and event before calling onStartPosterExport.
                            posterValue = (uh5) (themeId, style, caption, onDone) -> onStartPosterExport(viewModelRef,
                                    eventCopy, (CardThemeId) themeId, (PosterLayoutStyle) style, (String) caption,
                                    (dh5) onDone);
                            startRestartGroup.L(posterValue);
                        }
                        uh5 exportPoster = (uh5) posterValue;
                        boolean openInputsChanged = (viewModelDirty > 32 && startRestartGroup.k(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.k(activity);
                        Object openValue = startRestartGroup.f();
                        if (openInputsChanged || openValue == mb3.a_4.a()) {
                            // Opening an exported poster also needs the activity, so this callback
                            // is additionally keyed on k(activity).
                            openValue = (dh5) path -> onOpenExportedPoster(viewModelRef, activity, (String) path);
                            startRestartGroup.L(openValue);
                        }
                        dh5 recordExport = (dh5) openValue;
                        boolean viewModelChanged;
                        // The same view-model test, written out as an if; it is repeated before
                        // the share callback.
                        if ((viewModelDirty <= 32 || !startRestartGroup.k(viewModelRef)) && (dirty & 0x30) != 32) {
                            viewModelChanged = false;
                        } else {
                            viewModelChanged = true;
                        }
                        // The share-sheet callback needs no activity, so only the view model and
                        // the event are keys.
                        boolean shareSheetInputsChanged = viewModelChanged | startRestartGroup.k(shownEvent);
                        Object shareSheetValue = startRestartGroup.f();
                        if (shareSheetInputsChanged || shareSheetValue == mb3.a_4.a()) {
                            CountdownEvent eventCopy = shownEvent;
                            shareSheetValue = (bh5) () -> showShareSheet(viewModelRef, eventCopy);
                            startRestartGroup.L(shareSheetValue);
                        }
                        bh5 onShareSheet = (bh5) shareSheetValue;
                        boolean viewModelChangedForShare;
                        if ((viewModelDirty <= 32 || !startRestartGroup.k(viewModelRef)) && (dirty & 0x30) != 32) {
                            viewModelChangedForShare = false;
                        } else {
                            viewModelChangedForShare = true;
                        }
                        // Sharing passes the activity to shareEvent, so the activity joins the
                        // view model and event as keys.
                        boolean shareInputsChanged = viewModelChangedForShare | startRestartGroup.k(shownEvent)
                                | startRestartGroup.k(activity);
                        Object shareValue = startRestartGroup.f();
                        if (shareInputsChanged || shareValue == mb3.a_4.a()) {
                            CountdownEvent eventCopy = shownEvent;
                            shareValue = (bh5) () -> shareDetailEvent(viewModelRef, eventCopy, activity);
                            startRestartGroup.L(shareValue);
                        }
                        bh5 onShareEvent = (bh5) shareValue;
                        // Copying needs only the view model and the event.
                        boolean copyInputsChanged = (viewModelDirty > 32 && startRestartGroup.k(viewModelRef)
                                || (dirty & 0x30) == 32) | startRestartGroup.k(shownEvent);
                        Object copyValue = startRestartGroup.f();
                        if (copyInputsChanged || copyValue == mb3.a_4.a()) {
                            CountdownEvent eventCopy = shownEvent;
                            copyValue = (bh5) () -> copyDetailEvent(viewModelRef, eventCopy);
                            startRestartGroup.L(copyValue);
                        }
                        bh5 onCopyEvent = (bh5) copyValue;
                        // Counter callback for the detail screen, cached once like the editor's.
                        Object countValue = startRestartGroup.f();
                        if (countValue == mb3.a_4.a()) {
                            countValue = (bh5) () -> countDetailAction(pagerRestartToken);
                            startRestartGroup.L(countValue);
                        }
                        bh5 onCountAction = (bh5) countValue;
                        int detailFlags = dirty & 0xe | CountdownEvent.$stable << 3 | CountdownInsight.$stable << 6
                                | MonetizationState.$stable << 15;
                        activeViewModel = viewModelRef;
                        // EventDetailScreen gets the event, its insight, every event id, the ad
                        // flag, the monetization state and the back, edit, poster, open,
                        // share-sheet, share, copy and count callbacks.
                        EventDetailScreenKt.EventDetailScreen(activity, shownEvent, detailInsight, allEventIds, showAd,
                                animatedPagerState, detailBack, detailEdit, exportPoster, recordExport, onShareSheet,
                                onShareEvent, onCopyEvent, onCountAction, startRestartGroup, detailFlags, 3072);
                        startRestartGroup.K();
                    }
                    startRestartGroup.K();
                } else {
                    CountdownViewModel listViewModel = viewModelRef;
                    is7 previewCopy = previewRef;
                    is7 presetCopy = selectedPresetId;
                    startRestartGroup.V(-939123225);
                    List events = readUiState(state).getEvents();
                    String queryText = readUiState(state).getSearchQuery();
                    FilterCategory filterCategory = readUiState(state).getFilterCategory();
                    SortMode sortMode = readUiState(state).getSortMode();
                    boolean includeStartDay = readUiState(state).getSettings().getIncludeStartDay();
                    // The filtered list is recomputed when the events list, search text, filter
                    // ordinal, sort ordinal or includeStartDay changes. filterEvents receives the
                    // whole state, but changes to other fields do not trigger a recompute.
                    // Example: toggling sortMode changes its ordinal and so rebuilds the list.
                    boolean listInputsChanged = startRestartGroup.U(events) | startRestartGroup.U(queryText)
                            | startRestartGroup.h(filterCategory.ordinal()) | startRestartGroup.h(sortMode.ordinal())
                            | startRestartGroup.c(includeStartDay);
                    Object listValue = startRestartGroup.f();
                    if (listInputsChanged || listValue == mb3.a_4.a()) {
                        listValue = listViewModel.filterEvents(readUiState(state));
                        startRestartGroup.L(listValue);
                    }
                    List sortedList = (List) listValue;
                    is7 screenCopy = screenRef;
                    is7 presetRef = presetCopy;
                    MonetizationState monetizationState = animatedPagerState;
                    is7 editCopy = editEventId;
                    // tabContentLambda supplies the top bar by calling CountdownPagerContent, and
                    // tabIconLambda supplies the bottom bar by calling BottomBarContent; both read
                    // the shared tab holder.
                    xp2 tabContentLambda = fq2.d(-819062544, true,
                            (rh5) (innerComposer, innerChanged) -> CountdownPagerContent(selectedTab, activity,
                            monetizationState, editCopy, previewCopy, presetRef, screenCopy, (mb3) innerComposer,
                            (Integer) innerChanged), startRestartGroup, 54);
                    xp2 tabIconLambda = fq2.d(-951386289, true,
                            (rh5) (innerComposer, innerChanged) -> BottomBarContent(selectedTab, (mb3) innerComposer,
                            (Integer) innerChanged),
                            startRestartGroup, 54);
                    CountdownViewModel contentViewModel = listViewModel;
                    // The scaffold body receives padding from ku9.f and calls ScaffoldContent with
                    // the filtered list, monetization state, view model, all holders, the UI state
                    // and the counter.
                    th5 scaffoldContent = (padding, innerComposer, innerChanged) -> ScaffoldContent(sortedList,
                            monetizationState, contentViewModel, editCopy, previewCopy, presetRef, screenCopy,
                            activity, selectedTab, state, pagerRestartToken, (xf8) padding, (mb3) innerComposer,
                            (Integer) innerChanged);
                    activeViewModel = contentViewModel;
                    ku9.f(null, tabContentLambda, tabIconLambda, null, null, 0, 0L, 0L, null,
                            fq2.d(1806352965, true, scaffoldContent, startRestartGroup, 54), startRestartGroup,
                            805306800, 505);
                    startRestartGroup.K();
                }
            }
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            startRestartGroup.B();
        }
        // The restart lambda captures activeViewModel, so a rerun receives the view model resolved
        // in this run rather than the original argument.
        ov9 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            CountdownViewModel restartViewModel = activeViewModel;
            endRestartGroup.a((innerComposer, force) -> CountdownAppRoot(activity, restartViewModel, changed,
                    defaults, (mb3) innerComposer, (Integer) force));
        }
    }

    /**
     * Every screen branch reads the UI state through this cast to CountdownState.
     */
    private static final CountdownState readUiState(ona state) {
        return (CountdownState) state.getValue();
    }

    /**
     * Tab index starts at 0, the event list.
     */
    private static final er7 createCounterState() {
        return dia.a(0);
    }

    private static final is7 createSelectedIdState() {
        return sia.i("", null, 2, null);
    }

    private static final String readSelectedId(is7 mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeSelectedId(is7 mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final is7 createPresetIdState() {
        return sia.i("", null, 2, null);
    }

    private static final String readPresetId(is7 mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writePresetId(is7 mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Counter holders are read with f() and written with x(int). getSelectedTab and
     * setSelectedTabIndex use the same pair on the tab holder.
     */
    private static final int getCounter(er7 counterState) {
        return counterState.f();
    }

    private static final void setCounter(er7 counterState, int value) {
        counterState.x(value);
    }

    public static xub onTopBarTitle(er7 selectedTab, mb3 composer, int changed) {
        return TopBarTitle(selectedTab, composer, changed);
    }

    private static final int getSelectedTab(er7 counterState) {
        return counterState.f();
    }

    private static final xub closeEditor(is7 previewEventId, is7 editEventId, is7 screenState, is7 selectedPresetId) {
        // Editing started from a detail page returns there; otherwise back to the main screen.
        if (!wqa.n0(readSelectedId(previewEventId))) {
            // Copying the preview id into the edit-id holder makes the detail branch show that
            // event again.
            writeEditId(editEventId, readSelectedId(previewEventId));
            writeScreenState(screenState, "detail");
        } else {
            writeScreenState(screenState, "main");
        }
        // The preset id is cleared on both paths, so after closing only editFromPreset can set it
        // again.
        writePresetId(selectedPresetId, "");
        return xub.a;
    }

    public static xub onNavigationItems(er7 selectedTab, mm9 scope, mb3 composer, int changed) {
        return NavigationItems(selectedTab, scope, composer, changed);
    }

    /**
     * Navigation is reset only from the callback handed to deleteEvent, so the editor stays on
     * screen until the view model invokes it. A null eventId throws NullPointerException before
     * deleteEvent is called.
     */
    private static final xub deleteCurrentEvent(CountdownViewModel viewModel, is7 editEventId, is7 previewEventId,
            is7 selectedPresetId, is7 screenState, String eventId) {
        eventId.getClass();
        viewModel.deleteEvent(eventId, () -> resetEditorState(editEventId, previewEventId, selectedPresetId,
                screenState));
        return xub.a;
    }

    /**
     * Fills the scaffold body: a box laid out with the scaffold's padding holds the screen for the
     * current tab. Tab 0 shows the event list, 1 the calculator, 2 the data screen and any other
     * index settings. Most callbacks are method adapters such as SearchQueryFunction, or lambdas,
     * each kept in a composer slot and rebuilt when k or U reports a change in the view model,
     * activity or holder it captures. Tab and navigation callbacks write the shared holders, while
     * the rest forward to the view model.
     */
    public static xub ScaffoldContent(List sortedList, MonetizationState monetizationState,
            CountdownViewModel viewModel, is7 editEventId, is7 previewEventId, is7 selectedPresetId,
            is7 screenState, androidx.fragment.app.p activity, er7 selectedTab, ona state, er7 pagerRestartToken,
            xf8 padding, mb3 composer, int changed) {
        padding.getClass();
        // Bits 0x6 of changed describe padding. When they are 0 they are filled from
        // composer.U(padding) as 4 or 2, which the 0x13 and 18 test below reads.
        if ((changed & 6) == 0) {
            changed |= composer.U(padding) ? 4 : 2;
        }
        if (composer.D((changed & 0x13) != 18, changed & 1)) {
            if (pb3.j()) {
                pb3.m(1806352965, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous> (MainActivity.kt:290)");
            }
            um7 contentModifier = uf8.l(qda.f(um7.a_4, 0.0F, 1, null), padding);
            qd7 measurePolicy = bz1.h(ov0.a_4.o(), false);
            int compositeKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 localMap = composer.H();
            um7 materializedModifier = lb3.f(composer, contentModifier);
            ya3.a node = ya3.u;
            bh5 constructor = node.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.J();
            }
            mb3 updater = zvb.b(composer);
            zvb.e(updater, measurePolicy, node.m());
            zvb.e(updater, localMap, node.o());
            zvb.e(updater, compositeKeyHash, node.l());
            zvb.d(updater, node.j());
            zvb.e(updater, materializedModifier, node.n());
            hz1 boxScope = hz1.a;
            int tab = getSelectedTab(selectedTab);
            // Nested checks choose the tab: 0 list, 1 calculator, 2 data; 3, and any other index,
            // draws the settings screen.
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        composer.V(1367643158);
                        CountdownState uiState = readUiState(state);
                        boolean viewModelChanged = composer.k(viewModel);
                        Object settingsValue = composer.f();
                        if (viewModelChanged || settingsValue == mb3.a_4.a()) {
                            // The settings tab caches a SettingsUpdateAltFunction and the data tab
                            // a SettingsUpdateFunction; both forward to updateSettings on the same
                            // view model.
                            settingsValue = new SettingsUpdateAltFunction(viewModel);
                            composer.L(settingsValue);
                        }
                        SettingsScreenKt.SettingsScreen(activity, uiState, (dh5) (xj6) settingsValue, composer,
                                CountdownState.$stable << 3);
                        composer.K();
                        xub result = xub.a;
                    } else {
                        composer.V(1367616788);
                        CountdownState uiState = readUiState(state);
                        boolean viewModelChanged = composer.k(viewModel);
                        Object settingsValue = composer.f();
                        if (viewModelChanged || settingsValue == mb3.a_4.a()) {
                            settingsValue = new SettingsUpdateFunction(viewModel);
                            composer.L(settingsValue);
                        }
                        dh5 onUpdateSettings = (dh5) (xj6) settingsValue;
                        // Export and import capture both the view model and the activity, so each
                        // is rebuilt when k reports a change in either.
                        boolean exportInputsChanged = composer.k(viewModel) | composer.k(activity);
                        Object exportValue = composer.f();
                        if (exportInputsChanged || exportValue == mb3.a_4.a()) {
                            exportValue = (bh5) () -> startBackupExport(viewModel, activity);
                            composer.L(exportValue);
                        }
                        bh5 onExportBackup = (bh5) exportValue;
                        boolean importInputsChanged = composer.k(viewModel) | composer.k(activity);
                        Object importValue = composer.f();
                        if (importInputsChanged || importValue == mb3.a_4.a()) {
                            importValue = (bh5) () -> startBackupImport(viewModel, activity);
                            composer.L(importValue);
                        }
                        bh5 onImportBackup = (bh5) importValue;
                        // Dismiss and restore capture only the view model and are keyed on it
                        // alone.
                        boolean dismissInputsChanged = composer.k(viewModel);
                        Object dismissValue = composer.f();
                        if (dismissInputsChanged || dismissValue == mb3.a_4.a()) {
                            dismissValue = (bh5) () -> dismissDialog(viewModel);
                            composer.L(dismissValue);
                        }
                        bh5 onDismiss = (bh5) dismissValue;
                        boolean restoreInputsChanged = composer.k(viewModel);
                        Object restoreValue = composer.f();
                        if (restoreInputsChanged || restoreValue == mb3.a_4.a()) {
                            restoreValue = new RestoreBackupFunction(viewModel);
                            composer.L(restoreValue);
                        }
                        dh5 onRestore = (dh5) (xj6) restoreValue;
                        boolean openInputsChanged = composer.k(viewModel) | composer.k(activity);
                        Object openValue = composer.f();
                        if (openInputsChanged || openValue == mb3.a_4.a()) {
                            // History items are opened through a lambda keyed on view model and
                            // activity, while deletion uses DeleteExportFunction, which is keyed
                            // on the view model alone and takes no activity.
                            openValue = (dh5) item -> onOpenHistoryItem(viewModel, activity,
                                    (ExportHistoryItem) item);
                            composer.L(openValue);
                        }
                        dh5 onOpenItem = (dh5) openValue;
                        boolean deleteInputsChanged = composer.k(viewModel);
                        Object deleteValue = composer.f();
                        if (deleteInputsChanged || deleteValue == mb3.a_4.a()) {
                            deleteValue = new DeleteExportFunction(viewModel);
                            composer.L(deleteValue);
                        }
                        dh5 onDeleteItem = (dh5) (xj6) deleteValue;
                        // Counter callback for the data screen, filled once and never rebuilt.
                        Object countValue = composer.f();
                        if (countValue == mb3.a_4.a()) {
                            countValue = (bh5) () -> countDataAction(pagerRestartToken);
                            composer.L(countValue);
                        }
                        DataScreenKt.DataScreen(activity, uiState, onUpdateSettings, onExportBackup, onImportBackup,
                                onDismiss, onRestore, onOpenItem, onDeleteItem, (bh5) countValue, composer,
                                CountdownState.$stable << 3 | 0x30000000);
                        composer.K();
                        xub result = xub.a;
                    }
                } else {
                    composer.V(1367583088);
                    CountdownState uiState = readUiState(state);
                    // Every calculator callback except save and count is a method adapter keyed on
                    // the view model alone.
                    boolean diffStartChanged = composer.k(viewModel);
                    Object diffStartValue = composer.f();
                    if (diffStartChanged || diffStartValue == mb3.a_4.a()) {
                        diffStartValue = new DiffStartFunction(viewModel);
                        composer.L(diffStartValue);
                    }
                    dh5 onDiffStart = (dh5) (xj6) diffStartValue;
                    boolean diffEndChanged = composer.k(viewModel);
                    Object diffEndValue = composer.f();
                    if (diffEndChanged || diffEndValue == mb3.a_4.a()) {
                        diffEndValue = new DiffEndFunction(viewModel);
                        composer.L(diffEndValue);
                    }
                    dh5 onDiffEnd = (dh5) (xj6) diffEndValue;
                    boolean swapChanged = composer.k(viewModel);
                    Object swapValue = composer.f();
                    if (swapChanged || swapValue == mb3.a_4.a()) {
                        swapValue = new SwapDiffDatesFunction(viewModel);
                        composer.L(swapValue);
                    }
                    bh5 onSwap = (bh5) (xj6) swapValue;
                    boolean offsetBaseChanged = composer.k(viewModel);
                    Object offsetBaseValue = composer.f();
                    if (offsetBaseChanged || offsetBaseValue == mb3.a_4.a()) {
                        offsetBaseValue = new OffsetBaseFunction(viewModel);
                        composer.L(offsetBaseValue);
                    }
                    dh5 onOffsetBase = (dh5) (xj6) offsetBaseValue;
                    boolean offsetDaysChanged = composer.k(viewModel);
                    Object offsetDaysValue = composer.f();
                    if (offsetDaysChanged || offsetDaysValue == mb3.a_4.a()) {
                        offsetDaysValue = new OffsetDaysFunction(viewModel);
                        composer.L(offsetDaysValue);
                    }
                    dh5 onOffsetDays = (dh5) (xj6) offsetDaysValue;
                    // The save callback is also keyed on the tab holder, because
                    // saveCalculatorResult later switches back to tab 0 through it.
                    boolean saveInputsChanged = composer.k(viewModel) | composer.U(selectedTab);
                    Object saveValue = composer.f();
                    if (saveInputsChanged || saveValue == mb3.a_4.a()) {
                        saveValue = (bh5) () -> saveCalculatorResult(viewModel, selectedTab);
                        composer.L(saveValue);
                    }
                    bh5 onSave = (bh5) saveValue;
                    boolean copyReportChanged = composer.k(viewModel);
                    Object copyReportValue = composer.f();
                    if (copyReportChanged || copyReportValue == mb3.a_4.a()) {
                        copyReportValue = new CopyReportFunction(viewModel);
                        composer.L(copyReportValue);
                    }
                    bh5 onCopyReport = (bh5) (xj6) copyReportValue;
                    boolean convSolarChanged = composer.k(viewModel);
                    Object convSolarValue = composer.f();
                    if (convSolarChanged || convSolarValue == mb3.a_4.a()) {
                        convSolarValue = new ConvSolarFunction(viewModel);
                        composer.L(convSolarValue);
                    }
                    dh5 onConvSolar = (dh5) (xj6) convSolarValue;
                    boolean convLunarChanged = composer.k(viewModel);
                    Object convLunarValue = composer.f();
                    if (convLunarChanged || convLunarValue == mb3.a_4.a()) {
                        convLunarValue = new ConvLunarFunction(viewModel);
                        composer.L(convLunarValue);
                    }
                    uh5 onConvLunar = (uh5) (xj6) convLunarValue;
                    Object countValue = composer.f();
                    if (countValue == mb3.a_4.a()) {
                        countValue = (bh5) () -> countCalculatorAction(pagerRestartToken);
                        composer.L(countValue);
                    }
                    CalculatorScreenKt.CalculatorScreen(activity, uiState, onDiffStart, onDiffEnd, onSwap,
                            onOffsetBase, onOffsetDays, onSave, onCopyReport, onConvSolar, onConvLunar,
                            (bh5) countValue, composer, CountdownState.$stable << 3, 48);
                    composer.K();
                    xub result = xub.a;
                }
            } else {
                composer.V(1367544983);
                CountdownState uiState = readUiState(state);
                // Search, filter and sort are adapters forwarding to the view model, keyed on it
                // alone.
                boolean searchChanged = composer.k(viewModel);
                Object searchValue = composer.f();
                if (searchChanged || searchValue == mb3.a_4.a()) {
                    searchValue = new SearchQueryFunction(viewModel);
                    composer.L(searchValue);
                }
                dh5 onSearch = (dh5) (xj6) searchValue;
                boolean filterChanged = composer.k(viewModel);
                Object filterValue = composer.f();
                if (filterChanged || filterValue == mb3.a_4.a()) {
                    filterValue = new FilterCategoryFunction(viewModel);
                    composer.L(filterValue);
                }
                dh5 onFilter = (dh5) (xj6) filterValue;
                boolean sortChanged = composer.k(viewModel);
                Object sortValue = composer.f();
                if (sortChanged || sortValue == mb3.a_4.a()) {
                    sortValue = new ToggleSortFunction(viewModel);
                    composer.L(sortValue);
                }
                bh5 onToggleSort = (bh5) (xj6) sortValue;
                // Preset selection and event opening capture only the four navigation holders, not
                // the view model, and are keyed on those holder objects.
                boolean presetInputsChanged = composer.U(editEventId) | composer.U(previewEventId)
                        | composer.U(selectedPresetId) | composer.U(screenState);
                Object presetValue = composer.f();
                if (presetInputsChanged || presetValue == mb3.a_4.a()) {
                    presetValue = (dh5) preset -> onPresetSelected(editEventId, previewEventId, selectedPresetId,
                            screenState, (QuickPreset) preset);
                    composer.L(presetValue);
                }
                dh5 onPreset = (dh5) presetValue;
                boolean openInputsChanged = composer.U(editEventId) | composer.U(previewEventId)
                        | composer.U(selectedPresetId) | composer.U(screenState);
                Object openValue = composer.f();
                if (openInputsChanged || openValue == mb3.a_4.a()) {
                    openValue = (dh5) eventId -> onEventSelected(editEventId, previewEventId, selectedPresetId,
                            screenState, (String) eventId);
                    composer.L(openValue);
                }
                dh5 onOpenEvent = (dh5) openValue;
                boolean pinChanged = composer.k(viewModel);
                Object pinValue = composer.f();
                if (pinChanged || pinValue == mb3.a_4.a()) {
                    pinValue = new TogglePinFunction(viewModel);
                    composer.L(pinValue);
                }
                dh5 onTogglePin = (dh5) (xj6) pinValue;
                boolean archiveChanged = composer.k(viewModel);
                Object archiveValue = composer.f();
                if (archiveChanged || archiveValue == mb3.a_4.a()) {
                    archiveValue = new ToggleArchiveFunction(viewModel);
                    composer.L(archiveValue);
                }
                // The archive adapter is handed to EventListScreen straight from its slot.
                EventListScreenKt.EventListScreen(uiState, sortedList, monetizationState, onSearch, onFilter,
                        onToggleSort, onPreset, onOpenEvent, onTogglePin, (dh5) (xj6) archiveValue, composer,
                        CountdownState.$stable | MonetizationState.$stable << 6);
                composer.K();
                xub result = xub.a;
            }
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * Used after a delete: every id is cleared so no lookup can find the removed event, and the
     * return is always to "main", never to a detail page.
     */
    private static final xub resetEditorState(is7 editEventId, is7 previewEventId, is7 selectedPresetId,
            is7 screenState) {
        writeEditId(editEventId, "");
        writeSelectedId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "main");
        return xub.a;
    }

    /**
     * All non-primitive form fields except eventId and imageUri are null-checked before saveEvent;
     * those two are passed on as they are. The screen changes only when the view model calls back
     * with the saved event.
     */
    private static final xub submitEvent(CountdownViewModel viewModel, is7 selectedPresetId, is7 previewEventId,
            is7 editEventId, is7 screenState, String eventId, String title, EventCategory category,
            CalendarMode calendarMode, int year, int month, int day, boolean leapMonth, RepeatMode repeatMode,
            boolean reminderEnabled, CardThemeId themeId, Uri imageUri, String note, String label) {
        title.getClass();
        category.getClass();
        calendarMode.getClass();
        repeatMode.getClass();
        themeId.getClass();
        note.getClass();
        label.getClass();
        viewModel.saveEvent(eventId, title, category, calendarMode, year, month, day, leapMonth, repeatMode,
                reminderEnabled, themeId, imageUri, note, label,
                savedEvent -> onEventSaved(selectedPresetId, previewEventId, editEventId, screenState,
                        (CountdownEvent) savedEvent));
        return xub.a;
    }

    public static xub onTopBarActions(androidx.fragment.app.p activity, MonetizationState monetizationState,
            is7 editEventId, is7 previewEventId, is7 selectedPresetId, is7 screenState, er7 selectedTab,
            mm9 scope, mb3 composer, int changed) {
        return TopBarActions(activity, monetizationState, editEventId, previewEventId, selectedPresetId,
                screenState, selectedTab, scope, composer, changed);
    }

    /**
     * The saved event's id is used, so the detail page shows that event. Example: editing started
     * from the detail page of event X sets the preview id to X; after the save, the edit id
     * becomes X and the screen "detail". A new event started from the list has an empty preview id
     * and returns to "main". The preview id itself is left unchanged.
     */
    private static final xub afterEventSaved(is7 selectedPresetId, is7 previewEventId, is7 editEventId,
            is7 screenState, CountdownEvent event) {
        event.getClass();
        writePresetId(selectedPresetId, "");
        if (!wqa.n0(readSelectedId(previewEventId))) {
            writeEditId(editEventId, event.getId());
            writeScreenState(screenState, "detail");
        } else {
            writeScreenState(screenState, "main");
        }
        return xub.a;
    }

    private static final xub countEditAction(er7 counter) {
        setCounter(counter, getCounter(counter) + 1);
        return xub.a;
    }

    private static final xub showMainScreen(is7 screenState) {
        writeScreenState(screenState, "main");
        return xub.a;
    }

    public static xub onSubmitEvent(CountdownViewModel viewModel, is7 selectedPresetId, is7 previewEventId,
            is7 editEventId, is7 screenState, String eventId, String title, EventCategory category,
            CalendarMode calendarMode, int year, int month, int day, boolean leapMonth, RepeatMode repeatMode,
            boolean reminderEnabled, CardThemeId themeId, Uri imageUri, String note, String label) {
        return submitEvent(viewModel, selectedPresetId, previewEventId, editEventId, screenState, eventId, title,
                category, calendarMode, year, month, day, leapMonth, repeatMode, reminderEnabled, themeId, imageUri,
                note, label);
    }

    /**
     * The id goes into both holders: the edit id picks the event for the editor, and the preview
     * id records that closing or saving should return to its detail page.
     */
    private static final xub editFromDetail(CountdownEvent event, is7 editEventId, is7 previewEventId,
            is7 selectedPresetId, is7 screenState) {
        writeEditId(editEventId, event.getId());
        writeSelectedId(previewEventId, event.getId());
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "edit");
        return xub.a;
    }

    /**
     * Theme, style, caption and callback are null-checked, while the event is passed to
     * exportPoster without a check.
     */
    private static final xub startPosterExport(CountdownViewModel viewModel, CountdownEvent event,
            CardThemeId themeId, PosterLayoutStyle style, String caption, dh5 onDone) {
        themeId.getClass();
        style.getClass();
        caption.getClass();
        onDone.getClass();
        viewModel.exportPoster(event, themeId, style, caption, onDone);
        return xub.a;
    }

    public static xub onOpenHistoryItem(CountdownViewModel viewModel, androidx.fragment.app.p activity,
            ExportHistoryItem item) {
        return openHistoryItem(viewModel, activity, item);
    }

    private static final void setSelectedTabIndex(er7 counterState, int index) {
        counterState.x(index);
    }

    /**
     * The history item is built here from the path rather than taken from stored history. Its
     * second field is computed from the path with wqa.b1 and '/', followed by 1L, the current time
     * in milliseconds and ExportFileType.POSTER.
     */
    private static final xub openExportedPoster(CountdownViewModel viewModel, androidx.fragment.app.p activity,
            String path) {
        path.getClass();
        viewModel.openExportItem(activity, new ExportHistoryItem(path, wqa.b1(path, '/', null, 2, null), 1L,
                System.currentTimeMillis(), ExportFileType.POSTER));
        return xub.a;
    }

    private static final xub showShareSheet(CountdownViewModel viewModel, CountdownEvent event) {
        viewModel.openShareSheet(event);
        return xub.a;
    }

    public static xub onEventSelected(is7 editEventId, is7 previewEventId, is7 selectedPresetId, is7 screenState,
            String eventId) {
        return openDetail(editEventId, previewEventId, selectedPresetId, screenState, eventId);
    }

    private static final xub shareDetailEvent(CountdownViewModel viewModel, CountdownEvent event,
            androidx.fragment.app.p activity) {
        viewModel.shareEvent(event, activity);
        return xub.a;
    }

    private static final xub copyDetailEvent(CountdownViewModel viewModel, CountdownEvent event) {
        viewModel.copyEvent(event);
        return xub.a;
    }

    public static xub onStartPosterExport(CountdownViewModel viewModel, CountdownEvent event, CardThemeId themeId,
            PosterLayoutStyle style, String caption, dh5 onDone) {
        return startPosterExport(viewModel, event, themeId, style, caption, onDone);
    }

    private static final xub countDetailAction(er7 counter) {
        setCounter(counter, getCounter(counter) + 1);
        return xub.a;
    }

    /**
     * Title by tab: 0 homeTitle, 1 calculatorTitle, any other index dataTitle. Tab 3 would also
     * give dataTitle, but CountdownPagerContent does not draw the top bar there.
     */
    private static final xub TopBarTitle(er7 selectedTab, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-90164039, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:214)");
            }
            int tab = getSelectedTab(selectedTab);
            ubb.h(qqa.a(tab != 0 ? tab != 1 ? AppStrings.dataTitle : AppStrings.calculatorTitle
                    : AppStrings.homeTitle, composer, 0), null, 0L, null, 0L, null, nb5.b.a(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * Lays out a row of actions: MonetizationActions always comes first, then, on tab 0, a spacer
     * of xe4.i(8.0F) and the add button wired to startNewEvent.
     */
    private static final xub TopBarActions(androidx.fragment.app.p activity, MonetizationState monetizationState,
            is7 editEventId, is7 previewEventId, is7 selectedPresetId, is7 screenState, er7 selectedTab,
            mm9 scope, mb3 composer, int changed) {
        scope.getClass();
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-1443164828, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:226)");
            }
            ov0.c verticalAlignment = ov0.a_4.i();
            um7.a modifierCompanion = um7.a_4;
            um7 rowModifier = uf8.q(modifierCompanion, 0.0F, 0.0F, xe4.i(10.0F), 0.0F, 11, null);
            qd7 measurePolicy = jm9.b(qh1.a.h(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 localMap = composer.H();
            um7 materializedModifier = lb3.f(composer, rowModifier);
            ya3.a node = ya3.u;
            bh5 constructor = node.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.J();
            }
            mb3 updater = zvb.b(composer);
            zvb.e(updater, measurePolicy, node.m());
            zvb.e(updater, localMap, node.o());
            zvb.e(updater, compositeKeyHash, node.l());
            zvb.d(updater, node.j());
            zvb.e(updater, materializedModifier, node.n());
            nm9 rowScope = nm9.a;
            // Since the top bar exists only on tabs 0 to 2, these monetization actions appear on
            // those three tabs.
            MonetizationKt.MonetizationActions(activity, monetizationState, null, composer,
                    MonetizationState.$stable << 3, 4);
            // The "add event" button is only offered on the home tab.
            if (getSelectedTab(selectedTab) == 0) {
                composer.V(294240054);
                qka.a(qda.w(modifierCompanion, xe4.i(8.0F)), composer, 6);
                // The add callback captures the four holders and is rebuilt when U reports a
                // change in any of them.
                boolean inputsChanged = composer.U(editEventId) | composer.U(previewEventId)
                        | composer.U(selectedPresetId) | composer.U(screenState);
                Object addValue = composer.f();
                if (inputsChanged || addValue == mb3.a_4.a()) {
                    addValue = (bh5) () -> startNewEvent(editEventId, previewEventId, selectedPresetId, screenState);
                    composer.L(addValue);
                }
                a32.g((bh5) addValue, null, false, null, null, null, null, null, null,
                        AppComposables.INSTANCE.addIcon(), composer, 805306368, 510);
                composer.K();
            } else {
                composer.V(295512418);
                composer.K();
            }
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * With all ids empty, the edit branch finds neither an event nor a preset and passes null as
     * the event to edit.
     */
    private static final xub startNewEvent(is7 editEventId, is7 previewEventId, is7 selectedPresetId,
            is7 screenState) {
        writeEditId(editEventId, "");
        writeSelectedId(previewEventId, "");
        writePresetId(selectedPresetId, "");
        writeScreenState(screenState, "edit");
        return xub.a;
    }

    /**
     * Emits four entries in order: 0 home, 1 calculator, 2 data, 3 settings. Each is marked
     * selected when the tab holder equals its index, and its click callback, cached per tab
     * holder, writes that index.
     */
    private static final xub NavigationItems(er7 selectedTab, mm9 scope, mb3 composer, int changed) {
        scope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.U(scope) ? 4 : 2;
        }
        if (composer.D((changed & 0x13) != 18, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-1115842040, changed, -1,
                        "com.norbelia.countdown.day.activity.CountdownAppRoot.<anonymous>.<anonymous> (MainActivity.kt:263)");
            }
            boolean homeSelected;
            if (getSelectedTab(selectedTab) == 0) {
                homeSelected = true;
            } else {
                homeSelected = false;
            }
            boolean homeTabChanged = composer.U(selectedTab);
            Object homeValue = composer.f();
            if (homeTabChanged || homeValue == mb3.a_4.a()) {
                homeValue = (bh5) () -> selectHomeTab(selectedTab);
                composer.L(homeValue);
            }
            bh5 onHome = (bh5) homeValue;
            AppComposables composables = AppComposables.INSTANCE;
            rh5 homeIcon = composables.homeIcon();
            rh5 homeLabel = composables.homeLabel();
            // Every entry receives the scope's bits (changed & 0xe) together with the constant
            // 0x180c00.
            int itemFlags = changed & 0xe | 0x180c00;
            ry7.l(scope, homeSelected, onHome, homeIcon, null, false, homeLabel, false, null, null, composer,
                    itemFlags, 472);
            boolean calculatorSelected = getSelectedTab(selectedTab) == 1;
            boolean calculatorTabChanged = composer.U(selectedTab);
            Object calculatorValue = composer.f();
            if (calculatorTabChanged || calculatorValue == mb3.a_4.a()) {
                calculatorValue = (bh5) () -> selectCalculatorTab(selectedTab);
                composer.L(calculatorValue);
            }
            ry7.l(scope, calculatorSelected, (bh5) calculatorValue, composables.calculatorIcon(), null, false,
                    composables.calculatorLabel(), false, null, null, composer, itemFlags, 472);
            boolean dataSelected = getSelectedTab(selectedTab) == 2;
            boolean dataTabChanged = composer.U(selectedTab);
            Object dataValue = composer.f();
            if (dataTabChanged || dataValue == mb3.a_4.a()) {
                dataValue = (bh5) () -> selectDataTab(selectedTab);
                composer.L(dataValue);
            }
            ry7.l(scope, dataSelected, (bh5) dataValue, composables.dataIcon(), null, false,
                    composables.dataLabel(), false, null, null, composer, itemFlags, 472);
            boolean settingsSelected = getSelectedTab(selectedTab) == 3;
            boolean settingsTabChanged = composer.U(selectedTab);
            Object settingsValue = composer.f();
            if (settingsTabChanged || settingsValue == mb3.a_4.a()) {
                settingsValue = (bh5) () -> selectSettingsTab(selectedTab);
                composer.L(settingsValue);
            }
            ry7.l(scope, settingsSelected, (bh5) settingsValue, composables.settingsIcon(), null, false,
                    composables.settingsLabel(), false, null, null, composer, itemFlags, 472);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    public static xub onEventSaved(is7 selectedPresetId, is7 previewEventId, is7 editEventId, is7 screenState,
            CountdownEvent event) {
        return afterEventSaved(selectedPresetId, previewEventId, editEventId, screenState, event);
    }

    /**
     * Each tab-select helper writes a fixed index; apart from returnToHomeTab, these are the only
     * writers of the tab holder.
     */
    private static final xub selectHomeTab(er7 selectedTab) {
        setSelectedTabIndex(selectedTab, 0);
        return xub.a;
    }

    private static final xub selectCalculatorTab(er7 selectedTab) {
        setSelectedTabIndex(selectedTab, 1);
        return xub.a;
    }

    private static final xub selectDataTab(er7 selectedTab) {
        setSelectedTabIndex(selectedTab, 2);
        return xub.a;
    }

    private static final xub selectSettingsTab(er7 selectedTab) {
        setSelectedTabIndex(selectedTab, 3);
        return xub.a;
    }

    /**
     * The switch to tab 0 waits for the callback given to saveCalculatorEvent, so the calculator
     * stays visible until the view model calls it.
     */
    private static final xub saveCalculatorResult(CountdownViewModel viewModel, er7 selectedTab) {
        viewModel.saveCalculatorEvent(() -> returnToHomeTab(selectedTab));
        return xub.a;
    }

    private static final xub returnToHomeTab(er7 selectedTab) {
        setSelectedTabIndex(selectedTab, 0);
        return xub.a;
    }
}
