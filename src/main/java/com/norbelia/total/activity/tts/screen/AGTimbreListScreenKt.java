/*
 * Builds the timbre-picking screen. AGTimbreListScreen shows a progress indicator while its state
 * value is null, and otherwise hands the AGTimbreBean to AGTimbreList. AGTimbreList derives scene,
 * gender and emotion option lists from the bean. It keeps one selected value per filter in MutableState
 * states that start at the matching all-entry, filters the bean's data by all three, and lays out
 * a title, a row of three AGSelect selectors and a list whose items are drawn by
 * AGTimbreItemBySelect. Picking a value writes its state, which rebuilds the cached filtered list
 * and so changes which items show. Taps leave through onItemSelect and onPlayPreview with the
 * tapped AGTimbreBaseBean, while previewingTimbreUrl and isPreviewPlaying decide which item shows
 * the playing icon.
 */
package com.norbelia.total.activity.tts.screen;

import com.norbelia.total.R;
import com.norbelia.total.bean.tts.AGTimbreBaseBean;
import com.norbelia.total.bean.tts.AGTimbreBean;
import com.norbelia.total.ui.compose.AGSelectKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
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
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ArrangementKt;
import unnamed.CardDefaults;
import unnamed.Clickables;
import unnamed.ColorSchemeKt;
import unnamed.Colors;
import unnamed.DpUnit;
import androidx.compose.material3.IconButtonKt;
import unnamed.IconKt;
import unnamed.Paddings;
import unnamed.ProgressIndicatorKt;
import unnamed.RoundedCornerShapeKt;
import unnamed.SizeKt;
import unnamed.TextKt;
import unnamed.Updater;

/**
 * Holds only static functions and their helper lambdas, with no instance state; all selection
 * state lives in the MutableState objects cached inside AGTimbreList.
 */
public final class AGTimbreListScreenKt {

    /**
     * Chooses between the loading box and the full list; the other four parameters are only
     * forwarded. The changed mask carries a bit pair per parameter in parameter order (6, 0x30,
     * 0x180, 0xc00, 0x6000). Where the caller left a pair at zero, this method fills it itself:
     * the higher value (4, 32, 256, 2048, 16384) when changed or changedInstance returns true, else the lower one
     * (2, 16, 128, 1024, 8192).
     */
    public static final void AGTimbreListScreen(State stateFlowState, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(721460355);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(stateFlowState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onItemSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(previewingTimbreUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(isPreviewPlaying) ? 16384 : 8192;
        }
        // The body runs unless every pair took its lower value and bit 0 is clear:
        // 2+16+128+1024+8192 = 9362 under mask 0x2493, and in that one case only skipToGroupEnd is called.
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(721460355, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreListScreen (AGTimbreListScreen.kt:33)");
            }
            // getValue is read here and again in the else branch. Null is the only value that
            // shows the loading box; any other value is cast to AGTimbreBean, and a value of
            // another type fails that cast.
            if (stateFlowState.getValue() == null) {
                // Still loading: centered progress indicator
                restartComposer.startReplaceGroup(1009335088);
                Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                // Emits the box node. startReusableNode opens it, createNode makes it through nodeFactory when getInserting() is
                // true and useNode is used otherwise, then the updater writes policy, locals, key hash
                // and modifier. The endNode further down must stay paired with this startReusableNode.
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0 nodeFactory = uiNode.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(nodeFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer updater = Updater.constructor(restartComposer);
                Updater.set(updater, boxPolicy, uiNode.getSetMeasurePolicy());
                Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
                Updater.set(updater, materializedModifier, uiNode.getSetModifier());
                ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, restartComposer, 0, 63);
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            } else {
                // Each branch opens its own group key through startReplaceGroup, closed by endReplaceGroup, so values cached in
                // one branch are never read by the other.
                restartComposer.startReplaceGroup(1009486492);
                // Both methods share the parameter order, so the pairs for parameters two to five
                // are forwarded in the same bit positions; the bean's pair is replaced by
                // AGTimbreBean.$stable.
                AGTimbreList((AGTimbreBean) stateFlowState.getValue(), onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, restartComposer,
                        AGTimbreBean.$stable | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When endRestartGroup() gives a scope, a lambda is registered that can replay this call with the same
        // arguments and the original changed mask through restartAGTimbreListScreen. When it is
        // null, nothing is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> restartAGTimbreListScreen(stateFlowState, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Calls AGTimbreListScreen again with bit 0 of changed set through updateChangedFlags, and force is
     * ignored. Bit 0 is what the body passes to shouldExecute as its second argument.
     */
    public static Unit restartAGTimbreListScreen(State stateFlowState, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, int changed, Composer composer, int force) {
        AGTimbreListScreen(stateFlowState, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds filter state and layout for one loaded AGTimbreBean. Unlike the screen, the 8 bit of
     * changed decides how the bean is checked: changed when clear, changedInstance when set. The same 8 bit reappears
     * in every later bean-dependent cache check.
     */
    public static final void AGTimbreList(AGTimbreBean timbreList, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(104468267);
        if ((changed & 6) == 0) {
            // Example: with changed = 0 the bean goes through changed, and with changed = 8 it goes
            // through changedInstance; either way the result adds 4 or 2 to dirty.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(timbreList) : restartComposer.changedInstance(timbreList)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onItemSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(previewingTimbreUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(isPreviewPlaying) ? 16384 : 8192;
        }
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(104468267, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreList (AGTimbreListScreen.kt:56)");
            }
            // These three resource strings serve both as the first entry of each option list and
            // as the no-filter selection value. An option whose text equals one of them therefore
            // also acts as no filter.
            String allScene = StringResources_androidKt.stringResource(R.string.ag_tts_timbre_all_scene, restartComposer, 0);
            String allEmotion = StringResources_androidKt.stringResource(R.string.ag_tts_timbre_all_emotion, restartComposer, 0);
            String allGender = StringResources_androidKt.stringResource(R.string.ag_tts_timbre_all_gender, restartComposer, 0);
            // beanDirty == 4 means the bean's pair holds its higher value, from the caller or from
            // the check above. Each cache below rebuilds on that, or on a set 8 bit together with
            // a true changed(timbreList).
            int beanDirty = dirty & 0xe;

            // Filter options, each led by its "all" entry
            boolean scenesInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.changed(timbreList);
            // rememberedValue returns the next cached slot and updateRememberedValue overwrites it; the code treats Composer.Companion.getEmpty() as
            // the not-yet-filled marker. The caches here are read and written in a fixed sequence,
            // so adding, removing or reordering one shifts every slot after it.
            Object cachedScenes = restartComposer.rememberedValue();
            if (scenesInvalid || cachedScenes == Composer.Companion.getEmpty()) {
                List sceneOptions = CollectionsKt.toMutableList(timbreList.getUniqueRecommendedScenes());
                cachedScenes = sceneOptions;
                // Position 0 is checked through getOrNull before inserting, so a list that already
                // starts with the all-scene string keeps a single copy. Example: [news, novel]
                // becomes [allScene, news, novel].
                if (!Intrinsics.areEqual(CollectionsKt.getOrNull(sceneOptions, 0), allScene)) {
                    sceneOptions.add(0, allScene);
                }
                restartComposer.updateRememberedValue(cachedScenes);
            }
            List scenes = (List) cachedScenes;

            boolean gendersInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.changed(timbreList);
            Object cachedGenders = restartComposer.rememberedValue();
            if (gendersInvalid || cachedGenders == Composer.Companion.getEmpty()) {
                Iterable data = timbreList.getData();
                // Collects one gender per timbre, repeats included, into a list sized from
                // CollectionsKt.collectionSizeOrDefault(data, 10). distinct and toMutableList then turn it into the option list before the
                // all-gender entry is put in front under the same first-element rule.
                Collection allGenders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (AGTimbreBaseBean timbre : (Iterable<AGTimbreBaseBean>) data) {
                    allGenders.add(timbre.getGender());
                }
                List genderOptions = CollectionsKt.toMutableList(CollectionsKt.distinct(allGenders));
                cachedGenders = genderOptions;
                if (!Intrinsics.areEqual(CollectionsKt.getOrNull(genderOptions, 0), allGender)) {
                    genderOptions.add(0, allGender);
                }
                restartComposer.updateRememberedValue(cachedGenders);
            }
            List genders = (List) cachedGenders;

            boolean emotionsInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.changed(timbreList);
            Object cachedEmotions = restartComposer.rememberedValue();
            if (emotionsInvalid || cachedEmotions == Composer.Companion.getEmpty()) {
                // Built from getUniqueEmotions in the same way as the scene options.
                List emotionOptions = CollectionsKt.toMutableList(timbreList.getUniqueEmotions());
                cachedEmotions = emotionOptions;
                if (!Intrinsics.areEqual(CollectionsKt.getOrNull(emotionOptions, 0), allEmotion)) {
                    emotionOptions.add(0, allEmotion);
                }
                restartComposer.updateRememberedValue(cachedEmotions);
            }
            List emotions = (List) cachedEmotions;

            // The three selection states are created only while their slot is unfilled, with no
            // bean check. They survive later runs and a new bean, so a selection absent from the
            // new options stays in effect and can leave the filtered list empty.
            Object cachedGenderState = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedGenderState == composerCompanion.getEmpty()) {
                // Each state starts at its all-entry, so the first pass applies no filtering and
                // shows every timbre.
                cachedGenderState = SnapshotStateKt.mutableStateOf(allGender, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(cachedGenderState);
            }
            MutableState genderState = (MutableState) cachedGenderState;
            Object cachedSceneState = restartComposer.rememberedValue();
            if (cachedSceneState == composerCompanion.getEmpty()) {
                cachedSceneState = SnapshotStateKt.mutableStateOf(allScene, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(cachedSceneState);
            }
            MutableState sceneState = (MutableState) cachedSceneState;
            Object cachedEmotionState = restartComposer.rememberedValue();
            if (cachedEmotionState == composerCompanion.getEmpty()) {
                cachedEmotionState = SnapshotStateKt.mutableStateOf(allEmotion, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(cachedEmotionState);
            }
            MutableState emotionState = (MutableState) cachedEmotionState;

            String selectedGender = readGender(genderState);
            String selectedScene = readScene(sceneState);
            String selectedEmotion = readEmotion(emotionState);
            // The non-short-circuit | makes every changed call run on each pass. The filter cache is
            // rebuilt when any of the three selections or the bean differs.
            boolean selectionChanged = restartComposer.changed(selectedGender) | restartComposer.changed(selectedScene);
            boolean filterInvalid = restartComposer.changed(selectedEmotion) | selectionChanged
                    | (beanDirty == 4 || (dirty & 8) != 0 && restartComposer.changed(timbreList));
            Object cachedFiltered = restartComposer.rememberedValue();
            if (filterInvalid || cachedFiltered == composerCompanion.getEmpty()) {
                Iterable data = timbreList.getData();
                ArrayList filteredList = new ArrayList<>();
                cachedFiltered = filteredList;
                for (Object element : data) {
                    AGTimbreBaseBean timbre = (AGTimbreBaseBean) element;
                    // A timbre passes when the all-gender entry is selected or areEqual holds for its
                    // gender and the selected gender, and likewise for scene. Example: gender at
                    // all and scene news keeps every timbre whose getScene matches news under
                    // areEqual.
                    if ((Intrinsics.areEqual(readGender(genderState), allGender) || Intrinsics.areEqual(timbre.getGender(), readGender(genderState)))
                            && (Intrinsics.areEqual(readScene(sceneState), allScene)
                            || Intrinsics.areEqual(timbre.getScene(), readScene(sceneState)))) {
                        // Emotion is tested last. With a specific emotion selected, a timbre is
                        // skipped unless contains holds for its getEmotions and that emotion; with
                        // the all-emotion entry every timbre passes this step.
                        if (!Intrinsics.areEqual(readEmotion(emotionState), allEmotion)
                                && !StringsKt.contains(timbre.getEmotions(), readEmotion(emotionState), false)) {
                            continue;
                        }
                        filteredList.add(element);
                    }
                }
                restartComposer.updateRememberedValue(cachedFiltered);
            }
            // A new list object is stored only when the filter reruns; the items cache below
            // checks it with changedInstance to decide whether to rebuild its lambda.
            List filtered = (List) cachedFiltered;

            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer column is padded by 12.dp, and its node is emitted by the same startReusableNode,
            // createNode-or-useNode and updater sequence as the loading box. It stays open until the endNode after the
            // item list.
            Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0F), DpUnit.dp(12.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor(restartComposer);
            Updater.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(updater, materializedModifier, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.ag_tts_timbre_select, restartComposer, 0);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long titleSize = TextUnitKt.getSp(20);
            long titleColor = ColorSchemeKt.getPrimary(MaterialTheme.INSTANCE.getColorScheme(restartComposer, 6));
            // Title from ag_tts_timbre_select with size TextUnitKt.getSp(20), weight bold and the
            // theme's primary colour, padded by 4 and 6.
            TextKt.Text(title, Paddings.paddingAxes(modifierCompanion, DpUnit.dp(4.0F), DpUnit.dp(6.0F), 0, null), titleColor, null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, restartComposer, 1597488, 0, 262056);

            // Row of filter selectors
            Arrangement.HorizontalOrVertical filterSpacing = ArrangementKt.spacedBy(DpUnit.dp(8.0F));
            Modifier filterModifier = Paddings.paddingAxes(modifierCompanion, 0.0F, DpUnit.dp(8.0F), 1, null);
            // Only the three option lists are checked, because the states the row lambda also
            // captures are cached once and never replaced.
            boolean filterRowInvalid = restartComposer.changedInstance(genders) | restartComposer.changedInstance(scenes) | restartComposer.changedInstance(emotions);
            Object filterRow = restartComposer.rememberedValue();
            if (filterRowInvalid || filterRow == Composer.Companion.getEmpty()) {
                filterRow = (Function1) rowScope -> filterRowContent(genders, genderState, scenes, sceneState, emotions, emotionState, (LazyListScope) rowScope);
                restartComposer.updateRememberedValue(filterRow);
            }
            // LazyRow lays out the row lambda with 8 spacing between its entries.
            LazyDslKt.LazyRow(filterModifier, null, null, false, filterSpacing, null, null, false, null, (Function1) filterRow, restartComposer, 24582, 494);

            // List of matching timbres
            Arrangement.HorizontalOrVertical itemSpacing = ArrangementKt.spacedBy(DpUnit.dp(8.0F));
            Modifier listModifier = columnScope.weight(modifierCompanion, 1.0F, true);
            // The items lambda is rebuilt when filtered changes or when any forwarded pair holds
            // its higher value: 32 for onItemSelect, 256 for onPlayPreview, 2048 for
            // previewingTimbreUrl, 16384 for isPreviewPlaying. Otherwise the cached lambda keeps
            // its earlier captured values.
            boolean itemsInvalid = restartComposer.changedInstance(filtered) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384;
            Object itemsContent = restartComposer.rememberedValue();
            if (itemsInvalid || itemsContent == Composer.Companion.getEmpty()) {
                Function1 newItemsContent = listScope -> timbreItemsContent(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, (LazyListScope) listScope);
                restartComposer.updateRememberedValue(newItemsContent);
                itemsContent = newItemsContent;
            }
            // LazyColumn lays out the items lambda with 8 spacing, using listModifier built from
            // columnScope with a factor of 1.0.
            LazyDslKt.LazyColumn(listModifier, null, null, false, itemSpacing, null, null, false, null, (Function1) itemsContent, restartComposer, 24576, 494);
            // Closes the outer column opened by startReusableNode above; the title, filter row and list all sit
            // inside it.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Same restart registration as the screen, replaying through restartAGTimbreList.
            scope.updateScope((nextComposer, force) -> restartAGTimbreList(timbreList, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Calls AGTimbreList again with bit 0 of changed set through updateChangedFlags; force is ignored.
     */
    public static Unit restartAGTimbreList(AGTimbreBean timbreList, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, int changed, Composer composer, int force) {
        AGTimbreList(timbreList, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the current emotion selection. readGender and readScene read gender and scene the same
     * way, and writeGender, writeScene and writeEmotion write the three states.
     */
    private static final String readEmotion(MutableState emotionState) {
        return (String) emotionState.getValue();
    }

    private static final void writeEmotion(MutableState emotionState, String emotion) {
        emotionState.setValue(emotion);
    }

    /**
     * Adds three entries to the row scope, in the order gender, scene, emotion. Each wraps its
     * selector through composableLambdaInstance with a fixed key of its own.
     */
    private static final Unit AGTimbreList$lambda$13$0$0(List genders, MutableState genderState, List scenes, MutableState sceneState, List emotions, MutableState emotionState,
            LazyListScope rowScope) {
        rowScope.item(null, null, (Function3)
                ComposableLambdaKt.composableLambdaInstance(371235678, true,
                (Function3) (itemScope, composer, changed) -> genderSelectContent(genders, genderState, (LazyItemScope) itemScope, (Composer) composer, (Integer) changed)));
        rowScope.item(null, null, (Function3)
                ComposableLambdaKt.composableLambdaInstance(1312167495, true,
                (Function3) (itemScope, composer, changed) -> sceneSelectContent(scenes, sceneState, (LazyItemScope) itemScope, (Composer) composer,
                (Integer) changed)));
        rowScope.item(null, null, (Function3)
                ComposableLambdaKt.composableLambdaInstance(-1185349338, true,
                (Function3) (itemScope, composer, changed) -> emotionSelectContent(emotions, emotionState, (LazyItemScope) itemScope, (Composer) composer,
                (Integer) changed)));
        return Unit.INSTANCE;
    }

    /**
     * Draws the gender selector with the current value. Its setter lambda is cached once and never
     * rebuilt; that holds because genderState never changes after AGTimbreList first stores it.
     * The body is skipped only when the 16 bit is the only bit of 0x11 that is set.
     */
    private static final Unit AGTimbreList$lambda$13$0$0$0(List genders, MutableState genderState, LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(371235678, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:114)");
            }
            String selected = readGender(genderState);
            Object onSelected = composer.rememberedValue();
            if (onSelected == Composer.Companion.getEmpty()) {
                onSelected = (Function1) value -> onGenderSelected(genderState, (String) value);
                composer.updateRememberedValue(onSelected);
            }
            // AGSelect gets the options, the current selection and the setter. A pick writes
            // genderState, which makes the filter cache in AGTimbreList rebuild on its next run.
            AGSelectKt.AGSelect(genders, selected, (Function1) onSelected, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AGTimbreList$lambda$13$0$0$0$0$0(MutableState genderState, String gender) {
        writeGender(genderState, gender);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the gender selector, applied to the scene options and sceneState.
     */
    private static final Unit AGTimbreList$lambda$13$0$0$1(List scenes, MutableState sceneState, LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1312167495, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:121)");
            }
            String selected = readScene(sceneState);
            Object onSelected = composer.rememberedValue();
            if (onSelected == Composer.Companion.getEmpty()) {
                onSelected = (Function1) value -> onSceneSelected(sceneState, (String) value);
                composer.updateRememberedValue(onSelected);
            }
            AGSelectKt.AGSelect(scenes, selected, (Function1) onSelected, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AGTimbreList$lambda$13$0$0$1$0$0(MutableState sceneState, String scene) {
        writeScene(sceneState, scene);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the gender selector, applied to the emotion options and emotionState.
     */
    private static final Unit AGTimbreList$lambda$13$0$0$2(List emotions, MutableState emotionState, LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1185349338, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:128)");
            }
            String selected = readEmotion(emotionState);
            Object onSelected = composer.rememberedValue();
            if (onSelected == Composer.Companion.getEmpty()) {
                onSelected = (Function1) value -> onEmotionSelected(emotionState, (String) value);
                composer.updateRememberedValue(onSelected);
            }
            AGSelectKt.AGSelect(emotions, selected, (Function1) onSelected, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AGTimbreList$lambda$13$0$0$2$0$0(MutableState emotionState, String emotion) {
        writeEmotion(emotionState, emotion);
        return Unit.INSTANCE;
    }

    /**
     * Registers filtered.size() items with a null key argument. TimbreContentTypeAt maps each index
     * to a content type through TimbreNullContentType, which is null for every item, and
     * TimbreItemContent draws the item at each index.
     */
    private static final Unit AGTimbreList$lambda$13$1$0(List filtered, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, LazyListScope listScope) {
        TimbreNullContentType contentType = TimbreNullContentType.INSTANCE;
        listScope.items(filtered.size(), null, new TimbreContentTypeAt(contentType, filtered),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true,
                new TimbreItemContent(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying)));
        return Unit.INSTANCE;
    }

    private static final String readGender(MutableState genderState) {
        return (String) genderState.getValue();
    }

    private static final void writeGender(MutableState genderState, String gender) {
        genderState.setValue(gender);
    }

    private static final String readScene(MutableState sceneState) {
        return (String) sceneState.getValue();
    }

    private static final void writeScene(MutableState sceneState, String scene) {
        sceneState.setValue(scene);
    }

    /**
     * These public methods only forward to the matching lambda bodies, and the lambdas built above
     * call them, so renaming one means changing its caller lambda too.
     */
    public static Unit onSceneSelected(MutableState sceneState, String scene) {
        return AGTimbreList$lambda$13$0$0$1$0$0(sceneState, scene);
    }

    public static Unit onEmotionSelected(MutableState emotionState, String emotion) {
        return AGTimbreList$lambda$13$0$0$2$0$0(emotionState, emotion);
    }

    public static Unit onGenderSelected(MutableState genderState, String gender) {
        return AGTimbreList$lambda$13$0$0$0$0$0(genderState, gender);
    }

    public static Unit genderSelectContent(List genders, MutableState genderState, LazyItemScope itemScope, Composer composer, int changed) {
        return AGTimbreList$lambda$13$0$0$0(genders, genderState, itemScope, composer, changed);
    }

    public static Unit sceneSelectContent(List scenes, MutableState sceneState, LazyItemScope itemScope, Composer composer, int changed) {
        return AGTimbreList$lambda$13$0$0$1(scenes, sceneState, itemScope, composer, changed);
    }

    public static Unit emotionSelectContent(List emotions, MutableState emotionState, LazyItemScope itemScope, Composer composer, int changed) {
        return AGTimbreList$lambda$13$0$0$2(emotions, emotionState, itemScope, composer, changed);
    }

    public static Unit filterRowContent(List genders, MutableState genderState, List scenes, MutableState sceneState, List emotions, MutableState emotionState, LazyListScope rowScope) {
        return AGTimbreList$lambda$13$0$0(genders, genderState, scenes, sceneState, emotions, emotionState, rowScope);
    }

    public static Unit timbreItemsContent(List filtered, Function1 onItemSelect, Function1 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, LazyListScope listScope) {
        return AGTimbreList$lambda$13$1$0(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, listScope);
    }

    /**
     * Draws one timbre as a clickable card; tapping anywhere on it calls onSelect with the timbre.
     * Four mask pairs (6, 0x30, 0x180, 0xc00) are filled as in the screen. The body runs unless
     * all took their lower values with bit 0 clear: 2+16+128+1024 = 1170 under mask 0x493.
     */
    public static final void AGTimbreItemBySelect(AGTimbreBaseBean timbre, Function1 onSelect, Function1 onPlayPreview, boolean isPreviewPlaying, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(26627795);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.changed(timbre) : restartComposer.changedInstance(timbre)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(isPreviewPlaying) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26627795, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect (AGTimbreListScreen.kt:158)");
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(10.0F));
            CardColors colors = CardDefaults.INSTANCE.cardColors(ColorSchemeKt.getSurface(MaterialTheme.INSTANCE.getColorScheme(restartComposer, 6)), 0L, 0L, 0L, restartComposer, 24576, 14);
            Modifier cardModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The card's click lambda is recreated when onSelect's pair holds 32 or the timbre
            // counts as changed, so it never calls an outdated callback or passes an outdated
            // timbre.
            boolean clickInvalid = (dirty & 0x70) == 32 | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restartComposer.changedInstance(timbre));
            Object onClick = restartComposer.rememberedValue();
            if (clickInvalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onCardClick(onSelect, timbre);
                restartComposer.updateRememberedValue(onClick);
            }
            // clickable adds the click to the full-width modifier. The card body is
            // AGTimbreItemBySelectContent, which receives onSelect, timbre, onPlayPreview and
            // isPreviewPlaying through the rememberComposableLambda lambda.
            CardKt.Card(Clickables.clickable(cardModifier, false, null, null, null, (Function0) onClick, 15, null), shape, colors, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(959546145, true,
                    (Function3) (cardScope, contentComposer, contentChanged) -> AGTimbreItemBySelectContent(onSelect, timbre, onPlayPreview, isPreviewPlaying, (ColumnScope) cardScope, (Composer) contentComposer, (Integer) contentChanged),
                    restartComposer, 54), restartComposer, 196608, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> restartAGTimbreItemBySelect(timbre, onSelect, onPlayPreview, isPreviewPlaying, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit onCardClick(Function1 onSelect, AGTimbreBaseBean timbre) {
        onSelect.invoke(timbre);
        return Unit.INSTANCE;
    }

    private static final Unit playPreview(Function1 onPlayPreview, AGTimbreBaseBean timbre) {
        onPlayPreview.invoke(timbre);
        return Unit.INSTANCE;
    }

    /**
     * Icon for the preview button: the Pause variant when isPreviewPlaying is true and the PlayArrow
     * variant otherwise. Both use Icons.INSTANCE.getDefault(), the ag_common_listen string and the theme's primary
     * colour.
     */
    private static final Unit AGTimbreItemBySelect$lambda$1$0$0$1(boolean isPreviewPlaying, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1336118144, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:179)");
            }
            IconKt.Icon(isPreviewPlaying ? PauseKt.getPause(Icons.INSTANCE.getDefault()) : PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.ag_common_listen, composer, 0), null,
                    ColorSchemeKt.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same effect as the card click: the select button and the card both hand this timbre to
     * onSelect.
     */
    private static final Unit onSelectButtonClick(Function1 onSelect, AGTimbreBaseBean timbre) {
        onSelect.invoke(timbre);
        return Unit.INSTANCE;
    }

    public static Unit previewIconContent(boolean isPreviewPlaying, Composer composer, int changed) {
        return AGTimbreItemBySelect$lambda$1$0$0$1(isPreviewPlaying, composer, changed);
    }

    public static Unit restartAGTimbreItemBySelect(AGTimbreBaseBean timbre, Function1 onSelect, Function1 onPlayPreview, boolean isPreviewPlaying, int changed, Composer composer, int force) {
        AGTimbreItemBySelect(timbre, onSelect, onPlayPreview, isPreviewPlaying, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out one row: a left inner row holding the preview control or a fixed glyph, then name
     * and details, with a select button on the right. Nodes open in the order outer row, inner
     * row, text column, and the three endNode calls close them in reverse. Any added node must keep
     * those pairs balanced.
     */
    public static Unit AGTimbreItemBySelectContent(Function1 onSelect, AGTimbreBaseBean timbre, Function1 onPlayPreview, boolean isPreviewPlaying, ColumnScope cardScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(959546145, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect.<anonymous> (AGTimbreListScreen.kt:166)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), DpUnit.dp(12.0F));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowVertical = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), rowVertical, composer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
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
            Updater.set(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // Left part: preview button or icon, then name and details
            Alignment.Vertical innerVertical = alignment.getCenterVertically();
            // The inner row's modifier comes from rowScope with a factor of 1.0, and its children
            // are spaced by arrangement.getStart().
            Modifier innerModifier = rowScope.weight(modifierCompanion, 1.0F, true);
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), innerVertical, composer, 48);
            int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            Function0 innerFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(innerFactory);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = Updater.constructor(composer);
            Updater.set(innerUpdater, innerPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(innerUpdater, innerLocalMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(innerUpdater, innerKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(innerUpdater, innerMaterialized, uiNode.getSetModifier());
            CharSequence previewUrl = timbre.getPreviewUrl();
            // A preview button appears only for a non-null, non-empty preview URL. Otherwise a
            // fixed text of size TextUnitKt.getSp(18) is shown, so such items offer no way to call
            // onPlayPreview.
            if (previewUrl != null && previewUrl.length() != 0) {
                composer.startReplaceGroup(221309170);
                // The preview click lambda is rebuilt when onPlayPreview or timbre differs. It
                // only hands this timbre to onPlayPreview, and what plays is up to the caller.
                boolean previewInvalid = composer.changed(onPlayPreview) | composer.changedInstance(timbre);
                Object onPreviewClick = composer.rememberedValue();
                if (previewInvalid || onPreviewClick == Composer.Companion.getEmpty()) {
                    onPreviewClick = (Function0) () -> playPreview(onPlayPreview, timbre);
                    composer.updateRememberedValue(onPreviewClick);
                }
                IconButtonKt.IconButton((Function0) onPreviewClick, null, false, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1336118144, true,
                        (Function2) (iconComposer, iconChanged) -> previewIconContent(isPreviewPlaying, (Composer) iconComposer, (Integer) iconChanged), composer, 54), composer,
                        1572864, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(221761429);
                long iconSize = TextUnitKt.getSp(18);
                TextKt.Text("\ud83c\udf99\ufe0f", Paddings.paddingEdges(modifierCompanion, DpUnit.dp(8.0F), 0.0F, DpUnit.dp(8.0F), 0.0F, 10, null), 0L, null, iconSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262124);
                composer.endReplaceGroup();
            }
            Modifier textModifier = Paddings.paddingEdges(modifierCompanion, DpUnit.dp(6.0F), 0.0F, 0.0F, 0.0F, 14, null);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            int textKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textModifier);
            Function0 textFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textFactory);
            } else {
                composer.useNode();
            }
            Composer textUpdater = Updater.constructor(composer);
            Updater.set(textUpdater, textPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(textUpdater, textLocalMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(textUpdater, textKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(textUpdater, textMaterialized, uiNode.getSetModifier());
            String name = timbre.getName();
            FontWeight nameWeight = FontWeight.Companion.getBold();
            TextKt.Text(name, null, 0L, null, TextUnitKt.getSp(15), null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262062);
            SpacerKt.Spacer(SizeKt.height(modifierCompanion, DpUnit.dp(2.0F)), composer, 6);
            // Example: type A, scene news, gender male and emotions calm give "A | news | male |
            // calm". A null field appears as the text null through string concatenation.
            String details = timbre.getTimbreType() + " | " + timbre.getScene() + " | " + timbre.getGender() + " | "
                    + timbre.getEmotions();
            long detailsSize = TextUnitKt.getSp(11);
            TextKt.Text(details, null, Colors.getGray(), null, detailsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24960, 0, 262122);
            // These two endNode calls close the text column and then the inner row, so the select button
            // below joins the outer row.
            composer.endNode();
            composer.endNode();

            // Right part: select button
            boolean selectInvalid = composer.changed(onSelect) | composer.changedInstance(timbre);
            Object onSelectClick = composer.rememberedValue();
            if (selectInvalid || onSelectClick == Composer.Companion.getEmpty()) {
                onSelectClick = (Function0) () -> onSelectButtonClick(onSelect, timbre);
                composer.updateRememberedValue(onSelectClick);
            }
            // Select button with a fixed label lambda from ComposableSingletons; clicking it calls
            // onSelect, the same as clicking the card.
            ButtonKt.TextButton((Function0) onSelectClick, null, false, null, null, null, null, null, null,
                    ComposableSingletons$AGTimbreListScreenKt.INSTANCE.getLambda$1008992224$anguo(), composer, 805306368, 510);
            // Closes the outer row opened at the start of this content.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
