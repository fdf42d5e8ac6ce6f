/*
 * Builds the timbre-picking screen. AGTimbreListScreen shows a progress indicator while its state
 * value is null, and otherwise hands the AGTimbreBean to AGTimbreList. AGTimbreList derives scene,
 * gender and emotion option lists from the bean. It keeps one selected value per filter in is7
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

import unnamed.a32;
import unnamed.ac2;
import unnamed.bh5;
import unnamed.bz1;
import unnamed.cn2;
import unnamed.dh5;
import unnamed.ec7;
import unnamed.fn2;
import unnamed.fq2;
import unnamed.fw6;
import unnamed.g39;
import unnamed.gk2;
import unnamed.gn2;
import unnamed.hz1;
import unnamed.is7;
import unnamed.jm9;
import unnamed.kp6;
import unnamed.l93;
import unnamed.lb3;
import unnamed.leb;
import unnamed.ly5;
import unnamed.mb3;
import unnamed.mm9;
import unnamed.nb5;
import unnamed.nm9;
import unnamed.ona;
import unnamed.ov0;
import unnamed.ov9;
import unnamed.pb3;
import unnamed.qd7;
import unnamed.qda;
import unnamed.qh1;
import unnamed.qka;
import unnamed.qqa;
import unnamed.rc3;
import unnamed.rh5;
import unnamed.ru8;
import unnamed.sc9;
import unnamed.sia;
import unnamed.td6;
import unnamed.th2;
import unnamed.th5;
import unnamed.ty5;
import unnamed.ub2;
import unnamed.ubb;
import unnamed.uf8;
import unnamed.um7;
import unnamed.vb2;
import unnamed.vj2;
import unnamed.wqa;
import unnamed.xe4;
import unnamed.xl9;
import unnamed.xub;
import unnamed.ya3;
import unnamed.yl9;
import unnamed.zl8;
import unnamed.zr6;
import unnamed.zvb;
import unnamed.zy5;

/**
 * Holds only static functions and their helper lambdas, with no instance state; all selection
 * state lives in the is7 objects cached inside AGTimbreList.
 */
public final class AGTimbreListScreenKt {

    /**
     * Chooses between the loading box and the full list; the other four parameters are only
     * forwarded. The changed mask carries a bit pair per parameter in parameter order (6, 0x30,
     * 0x180, 0xc00, 0x6000). Where the caller left a pair at zero, this method fills it itself:
     * the higher value (4, 32, 256, 2048, 16384) when U, k or c returns true, else the lower one
     * (2, 16, 128, 1024, 8192).
     */
    public static final void AGTimbreListScreen(ona stateFlowState, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, mb3 composer, int changed) {
        int dirty = changed;
        mb3 restartComposer = composer.q(721460355);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.U(stateFlowState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.k(onItemSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.k(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.U(previewingTimbreUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.c(isPreviewPlaying) ? 16384 : 8192;
        }
        // The body runs unless every pair took its lower value and bit 0 is clear:
        // 2+16+128+1024+8192 = 9362 under mask 0x2493, and in that one case only B is called.
        if (restartComposer.D((dirty & 0x2493) != 9362, dirty & 1)) {
            if (pb3.j()) {
                pb3.m(721460355, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreListScreen (AGTimbreListScreen.kt:33)");
            }
            // getValue is read here and again in the else branch. Null is the only value that
            // shows the loading box; any other value is cast to AGTimbreBean, and a value of
            // another type fails that cast.
            if (stateFlowState.getValue() == null) {
                // Still loading: centered progress indicator
                restartComposer.V(1009335088);
                um7 boxModifier = qda.f(um7.a_4, 0.0F, 1, null);
                qd7 boxPolicy = bz1.h(ov0.a_4.e(), false);
                // Emits the box node. s opens it, l creates it through nodeFactory when n() is
                // true and J is used otherwise, then the updater writes policy, locals, key hash
                // and modifier. The S further down must stay paired with this s.
                int compositeKeyHash = Long.hashCode(l93.b(restartComposer, 0));
                rc3 localMap = restartComposer.H();
                um7 materializedModifier = lb3.f(restartComposer, boxModifier);
                ya3.a uiNode = ya3.u;
                bh5 nodeFactory = uiNode.k();
                if (restartComposer.v() == null) {
                    l93.d();
                }
                restartComposer.s();
                if (restartComposer.n()) {
                    restartComposer.l(nodeFactory);
                } else {
                    restartComposer.J();
                }
                mb3 updater = zvb.b(restartComposer);
                zvb.e(updater, boxPolicy, uiNode.m());
                zvb.e(updater, localMap, uiNode.o());
                zvb.e(updater, compositeKeyHash, uiNode.l());
                zvb.d(updater, uiNode.j());
                zvb.e(updater, materializedModifier, uiNode.n());
                hz1 boxScope = hz1.a;
                g39.j(null, 0L, 0.0F, 0L, 0, 0.0F, restartComposer, 0, 63);
                restartComposer.S();
                restartComposer.K();
            } else {
                // Each branch opens its own group key through V, closed by K, so values cached in
                // one branch are never read by the other.
                restartComposer.V(1009486492);
                Object value = stateFlowState.getValue();
                // Both methods share the parameter order, so the pairs for parameters two to five
                // are forwarded in the same bit positions; the bean's pair is replaced by
                // AGTimbreBean.$stable.
                AGTimbreList((AGTimbreBean) value, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, restartComposer,
                        AGTimbreBean.$stable | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
                restartComposer.K();
            }
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            restartComposer.B();
        }
        // When y() gives a scope, a lambda is registered that can replay this call with the same
        // arguments and the original changed mask through restartAGTimbreListScreen. When it is
        // null, nothing is registered.
        ov9 scope = restartComposer.y();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartAGTimbreListScreen(stateFlowState, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, changed, (mb3) nextComposer, (Integer) force));
        }
    }

    /**
     * Calls AGTimbreListScreen again with bit 0 of changed set through sc9.a, and force is
     * ignored. Bit 0 is what the body passes to D as its second argument.
     */
    public static xub restartAGTimbreListScreen(ona stateFlowState, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, int changed, mb3 composer, int force) {
        AGTimbreListScreen(stateFlowState, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, composer, sc9.a(changed | 1));
        return xub.a;
    }

    /**
     * Builds filter state and layout for one loaded AGTimbreBean. Unlike the screen, bit 8 of
     * changed decides how the bean is checked: U when clear, k when set. The same bit 8 reappears
     * in every later bean-dependent cache check.
     */
    public static final void AGTimbreList(AGTimbreBean timbreList, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, mb3 composer, int changed) {
        int dirty = changed;
        mb3 restartComposer = composer.q(104468267);
        if ((changed & 6) == 0) {
            // Example: with changed = 0 the bean goes through U, and with changed = 8 it goes
            // through k; either way the result adds 4 or 2 to dirty.
            dirty = (((changed & 8) == 0 ? restartComposer.U(timbreList) : restartComposer.k(timbreList)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.k(onItemSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.k(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.U(previewingTimbreUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.c(isPreviewPlaying) ? 16384 : 8192;
        }
        if (restartComposer.D((dirty & 0x2493) != 9362, dirty & 1)) {
            if (pb3.j()) {
                pb3.m(104468267, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreList (AGTimbreListScreen.kt:56)");
            }
            // These three resource strings serve both as the first entry of each option list and
            // as the no-filter selection value. An option whose text equals one of them therefore
            // also acts as no filter.
            String allScene = qqa.a(R.string.ag_tts_timbre_all_scene, restartComposer, 0);
            String allEmotion = qqa.a(R.string.ag_tts_timbre_all_emotion, restartComposer, 0);
            String allGender = qqa.a(R.string.ag_tts_timbre_all_gender, restartComposer, 0);
            // beanDirty == 4 means the bean's pair holds its higher value, from the caller or from
            // the check above. Each cache below rebuilds on that, or on a set bit 8 together with
            // a true U(timbreList).
            int beanDirty = dirty & 0xe;

            // Filter options, each led by its "all" entry
            boolean scenesInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.U(timbreList);
            // f returns the next cached slot and L overwrites it; the code treats mb3.a_4.a() as
            // the not-yet-filled marker. The caches here are read and written in a fixed sequence,
            // so adding, removing or reordering one shifts every slot after it.
            Object cachedScenes = restartComposer.f();
            if (scenesInvalid || cachedScenes == mb3.a_4.a()) {
                List sceneOptions = vj2.L0(timbreList.getUniqueRecommendedScenes());
                cachedScenes = sceneOptions;
                // Position 0 is checked through vj2.f0 before inserting, so a list that already
                // starts with the all-scene string keeps a single copy. Example: [news, novel]
                // becomes [allScene, news, novel].
                if (!td6.c(vj2.f0(sceneOptions, 0), allScene)) {
                    sceneOptions.add(0, allScene);
                }
                restartComposer.L(cachedScenes);
            }
            List scenes = (List) cachedScenes;

            boolean gendersInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.U(timbreList);
            Object cachedGenders = restartComposer.f();
            if (gendersInvalid || cachedGenders == mb3.a_4.a()) {
                Iterable data = timbreList.getData();
                // Collects one gender per timbre, repeats included, into a list sized from
                // vj2.y(data, 10). vj2.Y and vj2.L0 then turn it into the option list before the
                // all-gender entry is put in front under the same first-element rule.
                Collection allGenders = new ArrayList<>(vj2.y(data, 10));
                for (AGTimbreBaseBean timbre : (Iterable<AGTimbreBaseBean>) data) {
                    allGenders.add(timbre.getGender());
                }
                List genderOptions = vj2.L0(vj2.Y(allGenders));
                cachedGenders = genderOptions;
                if (!td6.c(vj2.f0(genderOptions, 0), allGender)) {
                    genderOptions.add(0, allGender);
                }
                restartComposer.L(cachedGenders);
            }
            List genders = (List) cachedGenders;

            boolean emotionsInvalid = beanDirty == 4 || (dirty & 8) != 0 && restartComposer.U(timbreList);
            Object cachedEmotions = restartComposer.f();
            if (emotionsInvalid || cachedEmotions == mb3.a_4.a()) {
                // Built from getUniqueEmotions in the same way as the scene options.
                List emotionOptions = vj2.L0(timbreList.getUniqueEmotions());
                cachedEmotions = emotionOptions;
                if (!td6.c(vj2.f0(emotionOptions, 0), allEmotion)) {
                    emotionOptions.add(0, allEmotion);
                }
                restartComposer.L(cachedEmotions);
            }
            List emotions = (List) cachedEmotions;

            // The three selection states are created only while their slot is unfilled, with no
            // bean check. They survive later runs and a new bean, so a selection absent from the
            // new options stays in effect and can leave the filtered list empty.
            Object cachedGenderState = restartComposer.f();
            mb3.a composerCompanion = mb3.a_4;
            if (cachedGenderState == composerCompanion.a()) {
                // Each state starts at its all-entry, so the first pass applies no filtering and
                // shows every timbre.
                cachedGenderState = sia.i(allGender, null, 2, null);
                restartComposer.L(cachedGenderState);
            }
            is7 genderState = (is7) cachedGenderState;
            Object cachedSceneState = restartComposer.f();
            if (cachedSceneState == composerCompanion.a()) {
                cachedSceneState = sia.i(allScene, null, 2, null);
                restartComposer.L(cachedSceneState);
            }
            is7 sceneState = (is7) cachedSceneState;
            Object cachedEmotionState = restartComposer.f();
            if (cachedEmotionState == composerCompanion.a()) {
                cachedEmotionState = sia.i(allEmotion, null, 2, null);
                restartComposer.L(cachedEmotionState);
            }
            is7 emotionState = (is7) cachedEmotionState;

            String selectedGender = AGTimbreList$lambda$4(genderState);
            String selectedScene = AGTimbreList$lambda$7(sceneState);
            String selectedEmotion = AGTimbreList$lambda$10(emotionState);
            // The non-short-circuit | makes every U call run on each pass. The filter cache is
            // rebuilt when any of the three selections or the bean differs.
            boolean selectionChanged = restartComposer.U(selectedGender) | restartComposer.U(selectedScene);
            boolean filterInvalid = restartComposer.U(selectedEmotion) | selectionChanged
                    | (beanDirty == 4 || (dirty & 8) != 0 && restartComposer.U(timbreList));
            Object cachedFiltered = restartComposer.f();
            if (filterInvalid || cachedFiltered == composerCompanion.a()) {
                Iterable data = timbreList.getData();
                ArrayList filteredList = new ArrayList<>();
                cachedFiltered = filteredList;
                for (Object element : data) {
                    AGTimbreBaseBean timbre = (AGTimbreBaseBean) element;
                    // A timbre passes when the all-gender entry is selected or td6.c holds for its
                    // gender and the selected gender, and likewise for scene. Example: gender at
                    // all and scene news keeps every timbre whose getScene matches news under
                    // td6.c.
                    if ((td6.c(AGTimbreList$lambda$4(genderState), allGender) || td6.c(timbre.getGender(), AGTimbreList$lambda$4(genderState)))
                            && (td6.c(AGTimbreList$lambda$7(sceneState), allScene)
                            || td6.c(timbre.getScene(), AGTimbreList$lambda$7(sceneState)))) {
                        // Emotion is tested last. With a specific emotion selected, a timbre is
                        // skipped unless wqa.Z holds for its getEmotions and that emotion; with
                        // the all-emotion entry every timbre passes this step.
                        if (!td6.c(AGTimbreList$lambda$10(emotionState), allEmotion)
                                && !wqa.Z(timbre.getEmotions(), AGTimbreList$lambda$10(emotionState), false, 2, null)) {
                            continue;
                        }
                        filteredList.add(element);
                    }
                }
                restartComposer.L(cachedFiltered);
            }
            // A new list object is stored only when the filter reruns; the items cache below
            // checks it with k to decide whether to rebuild its lambda.
            List filtered = (List) cachedFiltered;

            um7.a modifierCompanion = um7.a_4;
            // The outer column is padded by xe4.i(12), and its node is emitted by the same s,
            // l-or-J and updater sequence as the loading box. It stays open until the S after the
            // item list.
            um7 columnModifier = uf8.m(qda.f(modifierCompanion, 0.0F, 1, null), xe4.i(12.0F));
            qh1 arrangement = qh1.a;
            qd7 columnPolicy = cn2.a(arrangement.i(), ov0.a_4.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(l93.b(restartComposer, 0));
            rc3 localMap = restartComposer.H();
            um7 materializedModifier = lb3.f(restartComposer, columnModifier);
            ya3.a uiNode = ya3.u;
            bh5 nodeFactory = uiNode.k();
            if (restartComposer.v() == null) {
                l93.d();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.l(nodeFactory);
            } else {
                restartComposer.J();
            }
            mb3 updater = zvb.b(restartComposer);
            zvb.e(updater, columnPolicy, uiNode.m());
            zvb.e(updater, localMap, uiNode.o());
            zvb.e(updater, compositeKeyHash, uiNode.l());
            zvb.d(updater, uiNode.j());
            zvb.e(updater, materializedModifier, uiNode.n());
            gn2 columnScope = gn2.a;
            String title = qqa.a(R.string.ag_tts_timbre_select, restartComposer, 0);
            nb5 titleWeight = nb5.b.a();
            long titleSize = leb.f(20);
            long titleColor = ec7.a.a(restartComposer, 6).S();
            // Title from ag_tts_timbre_select with size leb.f(20), weight nb5.b.a() and the
            // theme's S colour, padded by 4 and 6.
            ubb.h(title, uf8.n(modifierCompanion, xe4.i(4.0F), xe4.i(6.0F)), titleColor, null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, restartComposer, 1597488, 0, 262056);

            // Row of filter selectors
            qh1.f filterSpacing = arrangement.p(xe4.i(8.0F));
            um7 filterModifier = uf8.o(modifierCompanion, 0.0F, xe4.i(8.0F), 1, null);
            // Only the three option lists are checked, because the states the row lambda also
            // captures are cached once and never replaced.
            boolean filterRowInvalid = restartComposer.k(genders) | restartComposer.k(scenes) | restartComposer.k(emotions);
            Object filterRow = restartComposer.f();
            if (filterRowInvalid || filterRow == mb3.a_4.a()) {
                filterRow = (dh5) rowScope -> filterRowContent(genders, genderState, scenes, sceneState, emotions, emotionState, (fw6) rowScope);
                restartComposer.L(filterRow);
            }
            // kp6.d lays out the row lambda with 8 spacing between its entries.
            kp6.d(filterModifier, null, null, false, filterSpacing, null, null, false, null, (dh5) filterRow, restartComposer, 24582, 494);

            // List of matching timbres
            qh1.f itemSpacing = arrangement.p(xe4.i(8.0F));
            um7 listModifier = fn2.c(columnScope, modifierCompanion, 1.0F, false, 2, null);
            // The items lambda is rebuilt when filtered changes or when any forwarded pair holds
            // its higher value: 32 for onItemSelect, 256 for onPlayPreview, 2048 for
            // previewingTimbreUrl, 16384 for isPreviewPlaying. Otherwise the cached lambda keeps
            // its earlier captured values.
            boolean itemsInvalid = restartComposer.k(filtered) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384;
            Object itemsContent = restartComposer.f();
            if (itemsInvalid || itemsContent == mb3.a_4.a()) {
                dh5 newItemsContent = listScope -> timbreItemsContent(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, (fw6) listScope);
                restartComposer.L(newItemsContent);
                itemsContent = newItemsContent;
            }
            // kp6.c lays out the items lambda with 8 spacing, using listModifier built from
            // columnScope with a factor of 1.0.
            kp6.c(listModifier, null, null, false, itemSpacing, null, null, false, null, (dh5) itemsContent, restartComposer, 24576, 494);
            // Closes the outer column opened by s above; the title, filter row and list all sit
            // inside it.
            restartComposer.S();
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            restartComposer.B();
        }
        ov9 scope = restartComposer.y();
        if (scope != null) {
            // Same restart registration as the screen, replaying through restartAGTimbreList.
            scope.a((nextComposer, force) -> restartAGTimbreList(timbreList, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, changed, (mb3) nextComposer, (Integer) force));
        }
    }

    /**
     * Calls AGTimbreList again with bit 0 of changed set through sc9.a; force is ignored.
     */
    public static xub restartAGTimbreList(AGTimbreBean timbreList, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, int changed, mb3 composer, int force) {
        AGTimbreList(timbreList, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, composer, sc9.a(changed | 1));
        return xub.a;
    }

    /**
     * Reads the current emotion selection. lambda$4 and lambda$7 read gender and scene the same
     * way, and lambda$5, lambda$8 and lambda$11 write the three states.
     */
    private static final String AGTimbreList$lambda$10(is7 emotionState) {
        return (String) emotionState.getValue();
    }

    private static final void AGTimbreList$lambda$11(is7 emotionState, String emotion) {
        emotionState.setValue(emotion);
    }

    /**
     * Adds three entries to the row scope, in the order gender, scene, emotion. Each wraps its
     * selector through fq2.b with a fixed key of its own.
     */
    private static final xub AGTimbreList$lambda$13$0$0(List genders, is7 genderState, List scenes, is7 sceneState, List emotions, is7 emotionState,
            fw6 rowScope) {
        fw6.g(rowScope, null, null,
                fq2.b(371235678, true,
                (th5) (itemScope, composer, changed) -> genderSelectContent(genders, genderState, (zr6) itemScope, (mb3) composer, (Integer) changed)),
                3, null);
        fw6.g(rowScope, null, null,
                fq2.b(1312167495, true,
                (th5) (itemScope, composer, changed) -> sceneSelectContent(scenes, sceneState, (zr6) itemScope, (mb3) composer,
                (Integer) changed)), 3, null);
        fw6.g(rowScope, null, null,
                fq2.b(-1185349338, true,
                (th5) (itemScope, composer, changed) -> emotionSelectContent(emotions, emotionState, (zr6) itemScope, (mb3) composer,
                (Integer) changed)), 3, null);
        return xub.a;
    }

    /**
     * Draws the gender selector with the current value. Its setter lambda is cached once and never
     * rebuilt; that holds because genderState never changes after AGTimbreList first stores it.
     * The body is skipped only when bit 16 is the only bit of 0x11 that is set.
     */
    private static final xub AGTimbreList$lambda$13$0$0$0(List genders, is7 genderState, zr6 itemScope, mb3 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (pb3.j()) {
                pb3.m(371235678, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:114)");
            }
            String selected = AGTimbreList$lambda$4(genderState);
            Object onSelected = composer.f();
            if (onSelected == mb3.a_4.a()) {
                onSelected = (dh5) value -> onGenderSelected(genderState, (String) value);
                composer.L(onSelected);
            }
            // AGSelect gets the options, the current selection and the setter. A pick writes
            // genderState, which makes the filter cache in AGTimbreList rebuild on its next run.
            AGSelectKt.AGSelect(genders, selected, (dh5) onSelected, composer, 384);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    private static final xub AGTimbreList$lambda$13$0$0$0$0$0(is7 genderState, String gender) {
        AGTimbreList$lambda$5(genderState, gender);
        return xub.a;
    }

    /**
     * Same shape as the gender selector, applied to the scene options and sceneState.
     */
    private static final xub AGTimbreList$lambda$13$0$0$1(List scenes, is7 sceneState, zr6 itemScope, mb3 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (pb3.j()) {
                pb3.m(1312167495, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:121)");
            }
            String selected = AGTimbreList$lambda$7(sceneState);
            Object onSelected = composer.f();
            if (onSelected == mb3.a_4.a()) {
                onSelected = (dh5) value -> onSceneSelected(sceneState, (String) value);
                composer.L(onSelected);
            }
            AGSelectKt.AGSelect(scenes, selected, (dh5) onSelected, composer, 384);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    private static final xub AGTimbreList$lambda$13$0$0$1$0$0(is7 sceneState, String scene) {
        AGTimbreList$lambda$8(sceneState, scene);
        return xub.a;
    }

    /**
     * Same shape as the gender selector, applied to the emotion options and emotionState.
     */
    private static final xub AGTimbreList$lambda$13$0$0$2(List emotions, is7 emotionState, zr6 itemScope, mb3 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-1185349338, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:128)");
            }
            String selected = AGTimbreList$lambda$10(emotionState);
            Object onSelected = composer.f();
            if (onSelected == mb3.a_4.a()) {
                onSelected = (dh5) value -> onEmotionSelected(emotionState, (String) value);
                composer.L(onSelected);
            }
            AGSelectKt.AGSelect(emotions, selected, (dh5) onSelected, composer, 384);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    private static final xub AGTimbreList$lambda$13$0$0$2$0$0(is7 emotionState, String emotion) {
        AGTimbreList$lambda$11(emotionState, emotion);
        return xub.a;
    }

    /**
     * Registers filtered.size() items with a null key argument. The $3 wrapper maps each index to
     * a content type through $1, which is null for every item, and $4 draws the item at each
     * index.
     */
    private static final xub AGTimbreList$lambda$13$1$0(List filtered, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, fw6 listScope) {
        AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$1 contentType = AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$1.INSTANCE;
        listScope.a(filtered.size(), null, new AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$3(contentType, filtered),
                fq2.b(802480018, true,
                new AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$4(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying)));
        return xub.a;
    }

    private static final String AGTimbreList$lambda$4(is7 genderState) {
        return (String) genderState.getValue();
    }

    private static final void AGTimbreList$lambda$5(is7 genderState, String gender) {
        genderState.setValue(gender);
    }

    private static final String AGTimbreList$lambda$7(is7 sceneState) {
        return (String) sceneState.getValue();
    }

    private static final void AGTimbreList$lambda$8(is7 sceneState, String scene) {
        sceneState.setValue(scene);
    }

    /**
     * These public methods only forward to the matching lambda bodies, and the lambdas built above
     * call them, so renaming one means changing its caller lambda too.
     */
    public static xub onSceneSelected(is7 sceneState, String scene) {
        return AGTimbreList$lambda$13$0$0$1$0$0(sceneState, scene);
    }

    public static xub onEmotionSelected(is7 emotionState, String emotion) {
        return AGTimbreList$lambda$13$0$0$2$0$0(emotionState, emotion);
    }

    public static xub onGenderSelected(is7 genderState, String gender) {
        return AGTimbreList$lambda$13$0$0$0$0$0(genderState, gender);
    }

    public static xub genderSelectContent(List genders, is7 genderState, zr6 itemScope, mb3 composer, int changed) {
        return AGTimbreList$lambda$13$0$0$0(genders, genderState, itemScope, composer, changed);
    }

    public static xub sceneSelectContent(List scenes, is7 sceneState, zr6 itemScope, mb3 composer, int changed) {
        return AGTimbreList$lambda$13$0$0$1(scenes, sceneState, itemScope, composer, changed);
    }

    public static xub emotionSelectContent(List emotions, is7 emotionState, zr6 itemScope, mb3 composer, int changed) {
        return AGTimbreList$lambda$13$0$0$2(emotions, emotionState, itemScope, composer, changed);
    }

    public static xub filterRowContent(List genders, is7 genderState, List scenes, is7 sceneState, List emotions, is7 emotionState, fw6 rowScope) {
        return AGTimbreList$lambda$13$0$0(genders, genderState, scenes, sceneState, emotions, emotionState, rowScope);
    }

    public static xub timbreItemsContent(List filtered, dh5 onItemSelect, dh5 onPlayPreview, String previewingTimbreUrl, boolean isPreviewPlaying, fw6 listScope) {
        return AGTimbreList$lambda$13$1$0(filtered, onItemSelect, onPlayPreview, previewingTimbreUrl, isPreviewPlaying, listScope);
    }

    /**
     * Draws one timbre as a clickable card; tapping anywhere on it calls onSelect with the timbre.
     * Four mask pairs (6, 0x30, 0x180, 0xc00) are filled as in the screen. The body runs unless
     * all took their lower values with bit 0 clear: 2+16+128+1024 = 1170 under mask 0x493.
     */
    public static final void AGTimbreItemBySelect(AGTimbreBaseBean timbre, dh5 onSelect, dh5 onPlayPreview, boolean isPreviewPlaying, mb3 composer, int changed) {
        int dirty = changed;
        mb3 restartComposer = composer.q(26627795);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.U(timbre) : restartComposer.k(timbre)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.k(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.k(onPlayPreview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(isPreviewPlaying) ? 2048 : 1024;
        }
        if (restartComposer.D((dirty & 0x493) != 1170, dirty & 1)) {
            if (pb3.j()) {
                pb3.m(26627795, dirty, -1, "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect (AGTimbreListScreen.kt:158)");
            }
            xl9 shape = yl9.c(xe4.i(10.0F));
            ub2 colors = vb2.a.b(ec7.a.a(restartComposer, 6).b0(), 0L, 0L, 0L, restartComposer, 24576, 14);
            um7 cardModifier = qda.h(um7.a_4, 0.0F, 1, null);
            // The card's click lambda is recreated when onSelect's pair holds 32 or the timbre
            // counts as changed, so it never calls an outdated callback or passes an outdated
            // timbre.
            boolean clickInvalid = (dirty & 0x70) == 32 | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restartComposer.k(timbre));
            Object onClick = restartComposer.f();
            if (clickInvalid || onClick == mb3.a_4.a()) {
                onClick = (bh5) () -> AGTimbreItemBySelect$lambda$0$0(onSelect, timbre);
                restartComposer.L(onClick);
            }
            // th2.l adds the click to the full-width modifier. The card body is
            // AGTimbreItemBySelectContent, which receives onSelect, timbre, onPlayPreview and
            // isPreviewPlaying through the fq2.d lambda.
            ac2.d(th2.l(cardModifier, false, null, null, null, (bh5) onClick, 15, null), shape, colors, null, null,
                    fq2.d(959546145, true,
                    (th5) (cardScope, contentComposer, contentChanged) -> AGTimbreItemBySelectContent(onSelect, timbre, onPlayPreview, isPreviewPlaying, (fn2) cardScope, (mb3) contentComposer, (Integer) contentChanged),
                    restartComposer, 54), restartComposer, 196608, 24);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            restartComposer.B();
        }
        ov9 scope = restartComposer.y();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartAGTimbreItemBySelect(timbre, onSelect, onPlayPreview, isPreviewPlaying, changed, (mb3) nextComposer, (Integer) force));
        }
    }

    private static final xub AGTimbreItemBySelect$lambda$0$0(dh5 onSelect, AGTimbreBaseBean timbre) {
        onSelect.invoke(timbre);
        return xub.a;
    }

    private static final xub AGTimbreItemBySelect$lambda$1$0$0$0$0(dh5 onPlayPreview, AGTimbreBaseBean timbre) {
        onPlayPreview.invoke(timbre);
        return xub.a;
    }

    /**
     * Icon for the preview button: the zl8 variant when isPreviewPlaying is true and the ru8
     * variant otherwise. Both use zy5.a_4.a(), the ag_common_listen string and the theme's S
     * colour.
     */
    private static final xub AGTimbreItemBySelect$lambda$1$0$0$1(boolean isPreviewPlaying, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-1336118144, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGTimbreListScreen.kt:179)");
            }
            ty5.d(isPreviewPlaying ? zl8.a(zy5.a_4.a()) : ru8.a(zy5.a_4.a()), qqa.a(R.string.ag_common_listen, composer, 0), null,
                    ec7.a.a(composer, 6).S(), composer, 0, 4);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * Same effect as the card click: the select button and the card both hand this timbre to
     * onSelect.
     */
    private static final xub AGTimbreItemBySelect$lambda$1$0$1$0(dh5 onSelect, AGTimbreBaseBean timbre) {
        onSelect.invoke(timbre);
        return xub.a;
    }

    public static xub previewIconContent(boolean isPreviewPlaying, mb3 composer, int changed) {
        return AGTimbreItemBySelect$lambda$1$0$0$1(isPreviewPlaying, composer, changed);
    }

    public static xub restartAGTimbreItemBySelect(AGTimbreBaseBean timbre, dh5 onSelect, dh5 onPlayPreview, boolean isPreviewPlaying, int changed, mb3 composer, int force) {
        AGTimbreItemBySelect(timbre, onSelect, onPlayPreview, isPreviewPlaying, composer, sc9.a(changed | 1));
        return xub.a;
    }

    /**
     * Lays out one row: a left inner row holding the preview control or a fixed glyph, then name
     * and details, with a select button on the right. Nodes open in the order outer row, inner
     * row, text column, and the three S calls close them in reverse. Any added node must keep
     * those pairs balanced.
     */
    public static xub AGTimbreItemBySelectContent(dh5 onSelect, AGTimbreBaseBean timbre, dh5 onPlayPreview, boolean isPreviewPlaying, fn2 cardScope, mb3 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (pb3.j()) {
                pb3.m(959546145, changed, -1,
                        "com.norbelia.total.activity.tts.screen.AGTimbreItemBySelect.<anonymous> (AGTimbreListScreen.kt:166)");
            }
            um7.a modifierCompanion = um7.a_4;
            um7 rowModifier = uf8.m(qda.h(modifierCompanion, 0.0F, 1, null), xe4.i(12.0F));
            ov0.a alignment = ov0.a_4;
            ov0.c rowVertical = alignment.i();
            qh1 arrangement = qh1.a;
            qd7 rowPolicy = jm9.b(arrangement.f(), rowVertical, composer, 54);
            int rowKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 rowLocalMap = composer.H();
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
            zvb.e(rowUpdater, rowLocalMap, uiNode.o());
            zvb.e(rowUpdater, rowKeyHash, uiNode.l());
            zvb.d(rowUpdater, uiNode.j());
            zvb.e(rowUpdater, rowMaterialized, uiNode.n());
            nm9 rowScope = nm9.a;

            // Left part: preview button or icon, then name and details
            ov0.c innerVertical = alignment.i();
            // The inner row's modifier comes from rowScope with a factor of 1.0, and its children
            // are spaced by arrangement.h().
            um7 innerModifier = mm9.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
            qd7 innerPolicy = jm9.b(arrangement.h(), innerVertical, composer, 48);
            int innerKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 innerLocalMap = composer.H();
            um7 innerMaterialized = lb3.f(composer, innerModifier);
            bh5 innerFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(innerFactory);
            } else {
                composer.J();
            }
            mb3 innerUpdater = zvb.b(composer);
            zvb.e(innerUpdater, innerPolicy, uiNode.m());
            zvb.e(innerUpdater, innerLocalMap, uiNode.o());
            zvb.e(innerUpdater, innerKeyHash, uiNode.l());
            zvb.d(innerUpdater, uiNode.j());
            zvb.e(innerUpdater, innerMaterialized, uiNode.n());
            CharSequence previewUrl = timbre.getPreviewUrl();
            // A preview button appears only for a non-null, non-empty preview URL. Otherwise a
            // fixed text of size leb.f(18) is shown, so such items offer no way to call
            // onPlayPreview.
            if (previewUrl != null && previewUrl.length() != 0) {
                composer.V(221309170);
                // The preview click lambda is rebuilt when onPlayPreview or timbre differs. It
                // only hands this timbre to onPlayPreview, and what plays is up to the caller.
                boolean previewInvalid = composer.U(onPlayPreview) | composer.k(timbre);
                Object onPreviewClick = composer.f();
                if (previewInvalid || onPreviewClick == mb3.a_4.a()) {
                    onPreviewClick = (bh5) () -> AGTimbreItemBySelect$lambda$1$0$0$0$0(onPlayPreview, timbre);
                    composer.L(onPreviewClick);
                }
                ly5.c((bh5) onPreviewClick, null, false, null, null, null,
                        fq2.d(-1336118144, true,
                        (rh5) (iconComposer, iconChanged) -> previewIconContent(isPreviewPlaying, (mb3) iconComposer, (Integer) iconChanged), composer, 54), composer,
                        1572864, 62);
                composer.K();
            } else {
                composer.V(221761429);
                long iconSize = leb.f(18);
                ubb.h("\ud83c\udf99\ufe0f", uf8.q(modifierCompanion, xe4.i(8.0F), 0.0F, xe4.i(8.0F), 0.0F, 10, null), 0L, null, iconSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262124);
                composer.K();
            }
            um7 textModifier = uf8.q(modifierCompanion, xe4.i(6.0F), 0.0F, 0.0F, 0.0F, 14, null);
            qd7 textPolicy = cn2.a(arrangement.i(), alignment.k(), composer, 0);
            int textKeyHash = Long.hashCode(l93.b(composer, 0));
            rc3 textLocalMap = composer.H();
            um7 textMaterialized = lb3.f(composer, textModifier);
            bh5 textFactory = uiNode.k();
            if (composer.v() == null) {
                l93.d();
            }
            composer.s();
            if (composer.n()) {
                composer.l(textFactory);
            } else {
                composer.J();
            }
            mb3 textUpdater = zvb.b(composer);
            zvb.e(textUpdater, textPolicy, uiNode.m());
            zvb.e(textUpdater, textLocalMap, uiNode.o());
            zvb.e(textUpdater, textKeyHash, uiNode.l());
            zvb.d(textUpdater, uiNode.j());
            zvb.e(textUpdater, textMaterialized, uiNode.n());
            gn2 columnScope = gn2.a;
            String name = timbre.getName();
            nb5 nameWeight = nb5.b.a();
            ubb.h(name, null, 0L, null, leb.f(15), null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262062);
            qka.a(qda.i(modifierCompanion, xe4.i(2.0F)), composer, 6);
            // Example: type A, scene news, gender male and emotions calm give "A | news | male |
            // calm". A null field appears as the text null through string concatenation.
            String details = timbre.getTimbreType() + " | " + timbre.getScene() + " | " + timbre.getGender() + " | "
                    + timbre.getEmotions();
            long detailsSize = leb.f(11);
            ubb.h(details, null, gk2.b.d(), null, detailsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24960, 0, 262122);
            // These two S calls close the text column and then the inner row, so the select button
            // below joins the outer row.
            composer.S();
            composer.S();

            // Right part: select button
            boolean selectInvalid = composer.U(onSelect) | composer.k(timbre);
            Object onSelectClick = composer.f();
            if (selectInvalid || onSelectClick == mb3.a_4.a()) {
                onSelectClick = (bh5) () -> AGTimbreItemBySelect$lambda$1$0$1$0(onSelect, timbre);
                composer.L(onSelectClick);
            }
            // Select button with a fixed label lambda from ComposableSingletons; clicking it calls
            // onSelect, the same as clicking the card.
            a32.i((bh5) onSelectClick, null, false, null, null, null, null, null, null,
                    ComposableSingletons$AGTimbreListScreenKt.INSTANCE.getLambda$1008992224$anguo(), composer, 805306368, 510);
            // Closes the outer row opened at the start of this content.
            composer.S();
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }
}
