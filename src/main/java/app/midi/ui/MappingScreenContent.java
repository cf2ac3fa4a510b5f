/*
 * Three composable bodies share this class, chosen by type. Type 0 fills a BoxWithConstraints with
 * the mapping screen: the controls section, then a learn banner or the controller status, then a
 * scrollable list where each MidiSection's cells are split into rows of two or three with the last
 * row padded, then a hint line. Type 1 builds a label through a factory, checks it isn't blank and
 * passes it, with the item content and click handler, to p.b_2.a.j. Any other type returns a
 * cursor-drawing modifier when four conditions hold, and the plain d1.m_2.a otherwise.
 */
package app.midi.ui;

import androidx.compose.runtime.LaunchedEffectImpl;
import app.engine.StageViewModel;
import app.midi.ControlParam;
import app.midi.MidiCell;
import app.midi.MidiSection;

import e2.i1_2;
import e2.o2_2;
import e2.t1_2;

import app.pack.util.n1_2;

import java.util.ArrayList;
import java.util.List;

import k0.v1_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import n0.h1_2;

import o.l1_2;

import t.z0_2;

public final class MappingScreenContent implements Function3 {
    /**
     * 0 is the mapping screen, 1 the labelled item, and any other value the cursor modifier; each
     * case casts the four Object fields differently.
     */
    public final int type;
    public final Object callback;
    public final Object content;
    public final Object mapping;
    public final Object owner;

    /**
     * Always type 1: labelFactory becomes owner, itemContent becomes callback and onClick becomes
     * content, the three fields case 1 reads.
     */
    public MappingScreenContent(Function2 labelFactory, p.d_2 menuState, Function3 itemContent, Function0 onClick) {
        this.type = 1;
        this.owner = labelFactory;
        this.mapping = menuState;
        this.callback = itemContent;
        this.content = onClick;
    }

    /**
     * Takes the fields in owner, mapping, callback, content order plus the type, so the caller's
     * order decides each cast in invoke.
     */
    public MappingScreenContent(Object ownerValue, Object mappingValue, Object callbackValue, Object contentValue, int i) {
        this.type = i;
        this.owner = ownerValue;
        this.mapping = mappingValue;
        this.callback = callbackValue;
        this.content = contentValue;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int changed = ((Integer) changedArg).intValue();
        Object contentValue = this.content;
        Object callbackValue = this.callback;
        Object mappingValue = this.mapping;
        Object ownerValue = this.owner;
        switch (this.type) {
            case 0: {
                StageViewModel viewModel = (StageViewModel) ownerValue;
                ControlParam learningParam = (ControlParam) mappingValue;
                l1_2 scrollState = (l1_2) callbackValue;
                ArrayList sections = (ArrayList) contentValue;
                t.r_2 boxScope = (t.r_2) receiver;
                n0.e0_2 composer = (n0.e0_2) composerArg;
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                int columns = 2;
                // When neither bit of 6 is set, bit 4 or bit 2 is added from composer.f(boxScope);
                // for example, changed 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer.f(boxScope) ? 4 : 2;
                }
                // shouldCompose is false only when changed & 19 equals 18, as with changed 18. It
                // and bit 1 go to composer.S, whose result picks between laying out and
                // composer.V().
                boolean shouldCompose = (changed & 19) != 18;
                int forceFlag = changed & 1;
                a1.f_2 composerState = composer.a_3;
                if (composer.S(forceFlag, shouldCompose)) {
                    a3.c_2 density = boxScope.a;
                    long constraints = boxScope.b;
                    // Wide layouts show three mapping cells per row
                    if (a3.f_2.a(a3.a_2.d(constraints) ? density.p0(a3.a_2.h(constraints)) : Float.POSITIVE_INFINITY, 600) >= 0) {
                        columns = 3;
                    }
                    // The maximum width follows the column count: 760 for three columns, 680 for
                    // two.
                    float maxWidth = columns == 3 ? 760 : 680;
                    d1.m_2 modifier = d1.m_2.a;
                    d1.p_2 widthModifier = z0_2.i(modifier, maxWidth).d(z0_2.c);
                    // sectionGap and itemGap both feed the padding below and are reused later as
                    // spacer sizes through z0_2.c.
                    float sectionGap = 10;
                    float itemGap = 8;
                    d1.p_2 paddedModifier = t.b_2.k(widthModifier, sectionGap, itemGap);
                    t.f_2 arrangement = t.h_2.c;
                    d1.e_2 alignment = d1.b_2.o;
                    t.u_2 columnPolicy = t.s_2.a(arrangement, alignment, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    h1_2 locals = composer.l();
                    d1.p_2 materialized = d1.a_2.c(paddedModifier, composer);
                    d2.g_2.a.getClass();
                    d2.a0_2 nodeFactory = d2.f_2.b;
                    // This node setup runs in the same order for the outer column, the scrolling
                    // list and each row; only the policy, locals, hash and modifier differ.
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d2.e_2 setPolicy = d2.f_2.e;
                    n0.p_2.A(setPolicy, columnPolicy, composer);
                    d2.e_2 setLocals = d2.f_2.d;
                    n0.p_2.A(setLocals, locals, composer);
                    Integer hashKey = hashCode;
                    d2.e_2 setHash = d2.f_2.f;
                    n0.p_2.A(setHash, hashKey, composer);
                    d2.d_2 setHashIfNeeded = d2.f_2.g;
                    n0.p_2.v(composer, setHashIfNeeded);
                    d2.e_2 setModifier = d2.f_2.c;
                    n0.p_2.A(setModifier, materialized, composer);
                    // The column's order is: controls section, an itemGap spacer, the banner or
                    // status, a sectionGap spacer, then the list.
                    MidiMappingScreensKt.midiControlsSection(viewModel, composer, 8);
                    t.b_2.d(z0_2.c(modifier, itemGap), composer);
                    // A non-null learningParam shows the learn banner for that param instead of
                    // the controller status, and each branch passes its own key to a0.
                    if (learningParam != null) {
                        composer.a0(-1389347544);
                        MidiMappingScreensKt.learnBanner(viewModel, learningParam, composer, 8);
                        composer.p(false);
                    } else {
                        composer.a0(-1389283405);
                        MidiMappingScreensKt.controllerStatus(viewModel, composer, 8);
                        composer.p(false);
                    }
                    t.b_2.d(z0_2.c(modifier, sectionGap), composer);
                    d1.p_2 fillWidth = z0_2.b(modifier, 1.0f);
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The list fills the width, gets a t.k0_2 of 1.0 (the value the weight check
                    // above guards) and scrolls with scrollState.
                    d1.p_2 scrollModifier = o.m_2.l(fillWidth.d(new t.k0_2(1.0f, true)), scrollState);
                    t.u_2 listPolicy = t.s_2.a(arrangement, alignment, composer, 0);
                    int listHash = Long.hashCode(composer.T);
                    h1_2 listLocals = composer.l();
                    d1.p_2 listModifier = d1.a_2.c(scrollModifier, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(setPolicy, listPolicy, composer);
                    n0.p_2.A(setLocals, listLocals, composer);
                    n0.p_2.A(setHash, listHash, composer);
                    n0.p_2.v(composer, setHashIfNeeded);
                    n0.p_2.A(setModifier, listModifier, composer);
                    composer.a0(1767458511);
                    // Sections are drawn in list order, each as its title, its rows and a trailing
                    // sectionGap spacer.
                    int sectionCount = sections.size();
                    int sectionIndex = 0;
                    while (sectionIndex < sectionCount) {
                        Object sectionEntry = sections.get(sectionIndex);
                        sectionIndex++;
                        MidiSection section = (MidiSection) sectionEntry;
                        MidiMappingScreensKt.sectionTitle(section.group, composer, 0);
                        ArrayList cells = section.cells;
                        int cellCount = cells.size();
                        // The capacity equals the row count: 7 cells in 3 columns give 2 full rows
                        // plus 1 partial, so 3, while 6 cells give exactly 2.
                        int fullRows = cellCount / columns;
                        int partialRow = cellCount % columns == 0 ? 0 : 1;
                        // Split the section's cells into rows of `columns` cells
                        ArrayList rows = new ArrayList<>(fullRows + partialRow);
                        // start steps by columns, taking 0, 3 and 6 for 7 cells in 3 columns; the
                        // start >= 0 test ends the loop if the addition overflows into a negative
                        // int.
                        for (int start = 0; start >= 0 && start < cellCount; start += columns) {
                            // rowSize is the smaller of columns and the cells left, so at start 6
                            // of 7 cells it is 1.
                            int rowSize = cellCount - start;
                            if (columns <= rowSize) {
                                rowSize = columns;
                            }
                            ArrayList row = new ArrayList<>(rowSize);
                            for (int k = 0; k < rowSize; k++) {
                                row.add(cells.get(k + start));
                            }
                            rows.add(row);
                        }
                        composer.a0(1767463309);
                        int rowCount = rows.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object rowEntry = rows.get(rowIndex);
                            rowIndex++;
                            List rowCells = (List) rowEntry;
                            d1.p_2 rowWidth = z0_2.b(modifier, 1.0f);
                            float rowGap = 6;
                            // rowGap 6 goes both to t.b_2.n for this row and to t.h_2.g for the
                            // spacing between its cells.
                            d1.p_2 rowModifier = t.b_2.n(rowWidth, 0.0f, 0.0f, 0.0f, rowGap, 7);
                            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.g(rowGap), d1.b_2.m, composer, 6);
                            int rowHash = Long.hashCode(composer.T);
                            h1_2 rowLocals = composer.l();
                            d1.p_2 rowMaterialized = d1.a_2.c(rowModifier, composer);
                            d2.g_2.a.getClass();
                            d2.a0_2 rowFactory = d2.f_2.b;
                            composer.c0();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.m0();
                            }
                            n0.p_2.A(d2.f_2.e, rowPolicy, composer);
                            n0.p_2.A(d2.f_2.d, rowLocals, composer);
                            Integer rowHashKey = rowHash;
                            n0.p_2.A(d2.f_2.f, rowHashKey, composer);
                            n0.p_2.v(composer, d2.f_2.g);
                            n0.p_2.A(d2.f_2.c, rowMaterialized, composer);
                            composer.a0(-1494548422);
                            // Each cell is passed to mappingRow with the same t.x0_2.a(1.0f)
                            // modifier that the filler slots below use.
                            for (MidiCell cell : (List<MidiCell>) rowCells) {
                                MidiMappingScreensKt.mappingRow(viewModel, cell, t.x0_2.a(1.0f), composer, 8);
                            }
                            composer.p(false);
                            composer.a0(-1494543685);
                            // Pad a short last row with empty slots
                            int emptySlots = columns - rowCells.size();
                            for (int k = 0; k < emptySlots; k++) {
                                t.b_2.d(t.x0_2.a(1.0f), composer);
                            }
                            composer.p(false);
                            composer.p(true);
                        }
                        composer.p(false);
                        t.b_2.d(z0_2.c(modifier, sectionGap), composer);
                    }
                    composer.p(false);
                    // The hint ends the column, drawn with hintColor and a size of 10 from
                    // h6.a_2.p.
                    long hintColor = ColorPalette.hintColor;
                    long hintSize = h6.a_2.p(10);
                    v1_2.b("Toca un par\u00e1metro y mueve el mando o fader que quieras asignarle. Los interruptores se aprenden como bot\u00f3n.",
                            t.b_2.n(modifier, 0.0f, 0.0f, 0.0f, 12, 7), hintColor, hintSize, null, 0L, 0L, 0, false, 0, 0, null, composer,
                            24624, 0, 262120);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 labelFactory = (Function2) ownerValue;
                p.c_2 scope = (p.c_2) receiver;
                n0.e0_2 composer = (n0.e0_2) composerArg;
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // The same bit tests as type 0 decide between building the label and calling
                // composer.V().
                if (composer.S(changed & 1, (changed & 19) != 18)) {
                    String label = (String) labelFactory.invoke(composer, 0);
                    // A blank label, such as one made only of spaces, is reported to s.b_2.c with
                    // a message.
                    if (StringsKt.isBlank(label)) {
                        s.b_2.c("Label must not be blank");
                    }
                    // changed is shifted left 9 and masked with 7168 (bits 10 to 12), so only its
                    // bits worth 2, 4 and 8 pass through; for example, 4 becomes 2048.
                    p.b_2.a.j(label, Boolean.TRUE, scope, (Function3) callbackValue, (Function0) contentValue, composer, (changed << 9) & 7168);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                k1.m0_2 cursorColor = (k1.m0_2) ownerValue;
                x.l0_2 fieldState = (x.l0_2) mappingValue;
                t2.w_2 textValue = (t2.w_2) callbackValue;
                long selection = textValue.b_3;
                t2.q_2 offsetMapping = (t2.q_2) contentValue;
                d1.p_2 modifier = (d1.p_2) receiver;
                n0.e0_2 composer = (n0.e0_2) composerArg;
                ((Integer) changedArg).getClass();
                composer.a0(-84507373);
                // The g0.j_2 is remembered keyed on this flag, so a new one is made only when the
                // flag changes or the slot still holds n0.j_2.a.
                boolean flag = (Boolean) composer.j(i1_2.x);
                boolean flagChanged = composer.g(flag);
                Object remembered = composer.P();
                n0.e_2 empty = n0.j_2.a;
                if (flagChanged || remembered == empty) {
                    remembered = new g0.j_2(flag);
                    composer.j0(remembered);
                }
                g0.j_2 cursorAnimation = (g0.j_2) remembered;
                // hasColor is 0 only when cursorColor.a equals 16, and that value alone sends the
                // color check down the plain branch.
                int hasColor = cursorColor.a == 16L ? 0 : 1;
                d1.p_2 result;
                // The cursor path needs all four conditions: the value read through i1_2.u,
                // fieldState.b(), o2.l0_2.c on the selection, and a color other than 16. If any
                // fails, d1.m_2.a is returned and the passed modifier is not used.
                if ((Boolean) ((t1_2) (o2_2) composer.j(i1_2.u)).a.getValue() && fieldState.b() && o2.l0_2.c(selection) && hasColor != 0) {
                    composer.a0(-707487962);
                    o2.g_2 text = textValue.a;
                    o2.l0_2 range = new o2.l0_2(selection);
                    boolean animationChanged = composer.h(cursorAnimation);
                    Object blinkTask = composer.P();
                    // The blink block is rebuilt only for a new cursorAnimation, while the
                    // LaunchedEffectImpl below is rebuilt when the text or the range changes, with
                    // composer.R as its context.
                    if (animationChanged || blinkTask == empty) {
                        blinkTask = new n1_2(cursorAnimation, null, 7);
                        composer.j0(blinkTask);
                    }
                    Function2 blinkBlock = (Function2) blinkTask;
                    CoroutineContext context = composer.R;
                    boolean keysChanged = composer.f(text) | composer.f(range);
                    Object effect = composer.P();
                    if (keysChanged || effect == empty) {
                        effect = new LaunchedEffectImpl(context, blinkBlock);
                        composer.j0(effect);
                    }
                    // The draw object is kept until any of its five inputs changes, and h1.g_2.e
                    // wraps it with the passed modifier to form the result.
                    boolean drawKeysChanged = composer.h(cursorAnimation) | composer.h(offsetMapping) | composer.f(textValue) | composer.h(fieldState) | composer.f(cursorColor);
                    Object draw = composer.P();
                    if (drawKeysChanged || draw == empty) {
                        draw = new g0.a_2(cursorAnimation, offsetMapping, textValue, fieldState, cursorColor);
                        composer.j0(draw);
                    }
                    result = h1.g_2.e(modifier, (Function1) draw);
                    composer.p(false);
                } else {
                    composer.a0(-705473241);
                    composer.p(false);
                    result = d1.m_2.a;
                }
                composer.p(false);
                return result;
            }
        }
    }
}
