/*
 * Provides the content of a preset name column as a two-argument function called with a
 * ComposeContext and a flags integer. kind 0 emits a 400-wide column with a description text, a
 * spacer, a name field bound to presetState, another spacer and a grey hint. Any other kind emits
 * the same column holding only the name field. Both branches start a node, set its measure policy,
 * locals, key hash and modifier, and close the group. When the composer reports nothing to do,
 * they skip to the group's end instead.
 */
package app.midi.ui;

import app.actionmode.StateSetter;
import app.util.CompatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import layout.ColumnPolicies;
import layout.LayoutPolicy;
import layout.Sizes;
import layout.Spacers;
import material.TextComposable;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierChain;
import modifier.ModifierMaterializer;
import node.NodeFactory;
import node.NodeSetters;
import runtime.ComposeContext;
import runtime.EmptyValue;
import runtime.LocalMap;
import runtime.Observable;
import runtime.StateFactory;

public final class PresetActionHandler implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the full form, any other value for the name field alone.
     */
    public final int kind;
    /**
     * Observable holding the preset name, read as a String and written through a StateSetter.
     */
    public final Observable presetState;

    public PresetActionHandler(Observable presetState, int kind) {
        this.kind = kind;
        this.presetState = presetState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;

                // The second argument is the changed-flags integer; when shouldExecute refuses,
                // skipToGroupEnd keeps the previous output.
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    ModifierChain modifier = Sizes.width(base, 400);

                    LayoutPolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, $composer, 0);
                    // The composer's key hash is stored on the node through SET_HASH.
                    int hash = Long.hashCode($composer.compositeKeyHash);

                    LocalMap localMap = $composer.currentCompositionLocalMap();
                    ModifierChain materialized = ModifierMaterializer.materialize(modifier, $composer);

                    NodeFactory constructor = NodeSetters.CONSTRUCTOR;

                    $composer.startNode();
                    // While inserting, a fresh node is built with the constructor; otherwise the
                    // node already in the slot is reused.
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }

                    // These setters apply to the node just created or reused, so they must follow
                    // startNode.
                    StateFactory.setValue(NodeSetters.SET_MEASURE_POLICY, measurePolicy, $composer);
                    StateFactory.setValue(NodeSetters.SET_LOCAL_MAP, localMap, $composer);
                    Integer boxedHash = hash;
                    StateFactory.setValue(NodeSetters.SET_HASH, boxedHash, $composer);
                    StateFactory.setBlock($composer, NodeSetters.HASH_BLOCK);
                    StateFactory.setValue(NodeSetters.SET_MODIFIER, materialized, $composer);

                    // Explains that a new preset takes all current instrument settings.
                    TextComposable.text(
                            "Se crea un preset nuevo con todos los ajustes actuales del instrumento.",
                            null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, SynthTextStyles.smallStyle, $composer, 6, 0, 131070
                    );

                    Spacers.spacer(Sizes.height(base, 10), $composer);

                    Observable state = this.presetState;
                    String value = (String) state.getValue();
                    // The handler is created once per slot and stored, so later recompositions
                    // hand the field the same StateSetter.
                    Object handler = $composer.rememberedValue();
                    if (handler == EmptyValue.INSTANCE) {
                        handler = new StateSetter(state, 3);
                        $composer.updateRememberedValue(handler);
                    }
                    AppScreens.presetNameField(value, (Function1) handler, null, $composer, 48);
                    Spacers.spacer(Sizes.height(base, 8), $composer);
                    // Hint text stating that the factory preset named Default is never modified.
                    TextComposable.text(
                            "El preset de f\u00e1brica \u00abDefault\u00bb nunca se modifica.",
                            null, Tokens.hintColor, CompatUtils.packInt(11), null, 0L, 0L, 0, false, 0, 0, null, $composer, 24582, 0, 262122
                    );

                    // Closes the node opened by startNode above.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;

                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ModifierChain modifier = Sizes.width(EmptyModifier.INSTANCE, 400);

                    LayoutPolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, $composer, 0);
                    int hash = Long.hashCode($composer.compositeKeyHash);

                    LocalMap localMap = $composer.currentCompositionLocalMap();
                    ModifierChain materialized = ModifierMaterializer.materialize(modifier, $composer);

                    NodeFactory constructor = NodeSetters.CONSTRUCTOR;

                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }

                    StateFactory.setValue(NodeSetters.SET_MEASURE_POLICY, measurePolicy, $composer);
                    StateFactory.setValue(NodeSetters.SET_LOCAL_MAP, localMap, $composer);
                    Integer boxedHash = hash;
                    StateFactory.setValue(NodeSetters.SET_HASH, boxedHash, $composer);
                    StateFactory.setBlock($composer, NodeSetters.HASH_BLOCK);
                    StateFactory.setValue(NodeSetters.SET_MODIFIER, materialized, $composer);

                    Observable state = this.presetState;
                    String value = (String) state.getValue();
                    Object handler = $composer.rememberedValue();
                    if (handler == EmptyValue.INSTANCE) {
                        // Same remembered-handler pattern as branch 0, with 4 passed to
                        // StateSetter instead of 3.
                        handler = new StateSetter(state, 4);
                        $composer.updateRememberedValue(handler);
                    }
                    AppScreens.presetNameField(value, (Function1) handler, null, $composer, 48);

                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
