package n0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.ComposerImpl. It executes every group (shouldExecute is
 * always true), matches groups by key against the previous composition of the same screen so that
 * remember slots and changed() values survive, keeps the emitted nodes, and records what the
 * screen shows: the texts of Text and the controls (clickables, buttons, text fields, pointer
 * input) with the text they carry. It does no layout and no drawing.
 */
public class e0_2 {
    static final int NODE_KEY = 125;

    /** inserting: the current group is new in this composition. */
    public boolean S;
    /** compositeKeyHashCode of the current group. */
    public long T;
    /** applyCoroutineContext: effects launched from this composition run in it. */
    public CoroutineContext R;
    /** The change list of the real composer; nothing is deferred here, so it stays null. */
    public a1.f_2 a_3;
    /** The constraints of the window the root composes in (BoxWithConstraints gets them). */
    public long constraints;

    /** One group of the slot table, kept from one composition to the next. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Object> keys = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        n1_2 scope;
        Object node;

        Group(int key) {
            this.key = key;
        }
    }

    /** A group being composed. */
    static final class Frame {
        final Group group;
        final List<Group> old;
        final boolean[] used;
        final boolean inserting;
        final long hash;
        int slot;
        int keyIndex;
        int cursor;
        h1_2 locals;

        Frame(Group group, boolean inserting, long hash, h1_2 locals) {
            this.group = group;
            this.old = group.children;
            this.used = new boolean[old.size()];
            this.inserting = inserting;
            this.hash = hash;
            this.locals = locals;
            group.children = new ArrayList<>();
        }
    }

    /** What a node (or a control-carrying composable) collected while it was open. */
    static final class Record {
        final int start;
        final ArrayList<String> texts = new ArrayList<>();
        Object node;

        Record(int start) {
            this.start = start;
        }
    }

    /** A control the screen shows: its label, what it does, and whether it is enabled. */
    public static final class Control {
        public final String label;
        /** Function0 click action, Function1 text-field onValueChange, or a PointerInputEventHandler. */
        public final Object action;
        public final boolean enabled;
        /** For a text field, the value it shows. */
        public final String value;

        Control(String label, Object action, boolean enabled, String value) {
            this.label = label;
            this.action = action;
            this.enabled = enabled;
            this.value = value;
        }

        @Override
        public String toString() {
            return label + (value != null ? " [" + value + "]" : "") + (enabled ? "" : " (disabled)");
        }
    }

    private final Group root = new Group(0);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<Record> records = new ArrayDeque<>();
    private final ArrayList<Remembered> toRemember = new ArrayList<>();
    private final ArrayList<Remembered> toForget = new ArrayList<>();
    private final ArrayList<kotlin.jvm.functions.Function0<?>> sideEffects = new ArrayList<>();

    /** Texts shown by the last composition, in order. */
    public final ArrayList<String> texts = new ArrayList<>();
    /** Controls of the last composition, in the order they were closed. */
    public final ArrayList<Control> controls = new ArrayList<>();
    /** Back actions of the last composition; the last one is the one Back runs. */
    public final ArrayList<Function0> backActions = new ArrayList<>();

    public e0_2() {
    }

    // ---- composition lifecycle, driven by the root ----

    /** Starts one composition of the screen with the locals the root provides. */
    public void begin(h1_2 locals, CoroutineContext effects, long constraints) {
        if (!frames.isEmpty()) {
            throw new IllegalStateException("composition already running");
        }
        this.constraints = constraints;
        R = new CoroutineContextHolder(effects);
        texts.clear();
        controls.clear();
        backActions.clear();
        records.clear();
        push(root, false, 0L, locals);
    }

    /** Ends the composition: closes the root group, then runs the effects it scheduled. */
    public void finish() {
        if (frames.size() != 1 || !records.isEmpty()) {
            throw new IllegalStateException("unbalanced groups at the end of composition: " + frames.size());
        }
        pop();
        runEffects();
    }

    /** Puts back the groups a failed composition left open, as the last composition left them. */
    public void abort() {
        while (!frames.isEmpty()) {
            Frame f = frames.pop();
            f.group.children = new ArrayList<>(f.old);
        }
        records.clear();
        toRemember.clear();
        sideEffects.clear();
    }

    /** Forgets everything remembered, as when the screen leaves composition. */
    public void dispose() {
        forget(root);
        root.children = new ArrayList<>();
        root.slots.clear();
        root.keys.clear();
        runEffects();
    }

    private void runEffects() {
        ArrayList<Remembered> forget = new ArrayList<>(toForget);
        toForget.clear();
        for (int i = forget.size() - 1; i >= 0; i--) {
            forget.get(i).forgotten();
        }
        ArrayList<Remembered> remember = new ArrayList<>(toRemember);
        toRemember.clear();
        for (Remembered r : remember) {
            r.remembered();
        }
        ArrayList<kotlin.jvm.functions.Function0<?>> side = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (kotlin.jvm.functions.Function0<?> effect : side) {
            effect.invoke();
        }
    }

    // ---- groups ----

    private Frame top() {
        Frame f = frames.peek();
        if (f == null) {
            throw new IllegalStateException("no composition is running");
        }
        return f;
    }

    private void push(Group group, boolean inserting, long hash, h1_2 locals) {
        Frame f = new Frame(group, inserting, hash, locals);
        frames.push(f);
        S = inserting;
        T = hash;
        moved();
    }

    private Group start(int key) {
        Frame parent = top();
        Group found = null;
        int n = parent.old.size();
        for (int k = 0; k < n && found == null; k++) {
            int i = (parent.cursor + k) % n;
            Group g = parent.old.get(i);
            if (!parent.used[i] && g.key == key) {
                parent.used[i] = true;
                parent.cursor = i + 1;
                found = g;
            }
        }
        boolean inserting = parent.inserting || found == null;
        if (found == null) {
            found = new Group(key);
        }
        parent.group.children.add(found);
        long hash = Long.rotateLeft(parent.hash, 3) ^ key ^ ((long) parent.group.children.size() << 40);
        push(found, inserting, hash, parent.locals);
        return found;
    }

    private void pop() {
        Frame f = frames.pop();
        Group g = f.group;
        for (int i = 0; i < f.used.length; i++) {
            if (!f.used[i]) {
                forget(f.old.get(i));
            }
        }
        while (g.slots.size() > f.slot) {
            drop(g.slots.remove(g.slots.size() - 1));
        }
        while (g.keys.size() > f.keyIndex) {
            g.keys.remove(g.keys.size() - 1);
        }
        Frame parent = frames.peek();
        if (parent != null) {
            S = parent.inserting;
            T = parent.hash;
            moved();
        }
    }

    private void forget(Group g) {
        for (Group child : g.children) {
            forget(child);
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            drop(g.slots.get(i));
        }
    }

    private void drop(Object value) {
        if (value instanceof Remembered) {
            toForget.add((Remembered) value);
            toRemember.remove(value);
        }
    }

    /** Keeps the fields of the renamed spellings in step with S and T. */
    protected void moved() {
    }

    /** startRestartGroup(key). */
    public void b0(int key) {
        start(key);
    }

    /** endRestartGroup(): the scope that the caller may give a restart block. */
    public n1_2 t() {
        Group g = top().group;
        // A scope is always returned, unlike ComposerImpl.endRestartGroup, which returns null when
        // the group's scope was skipped or never used.
        if (g.scope == null) {
            g.scope = newScope();
        }
        pop();
        return g.scope;
    }

    /** The restart scope object of this spelling. */
    protected n1_2 newScope() {
        return new n1_2();
    }

    /** startReplaceGroup(key). */
    public void a0(int key) {
        start(key);
    }

    /** end(isNode): p(false) ends a replace group, p(true) ends a node. */
    public void p(boolean isNode) {
        if (isNode) {
            r();
        } else {
            pop();
        }
    }

    /** endNode(). */
    public void r() {
        Object node = top().group.node;
        pop();
        closeRecord(node instanceof d2.h0_2 ? ((d2.h0_2) node).modifier : null);
    }

    /** endReplaceGroup(). */
    public void s() {
        pop();
    }

    /** shouldExecute(parametersChanged, flags): every group runs here. */
    public boolean S(int flags, boolean parametersChanged) {
        return true;
    }

    /** skipToGroupEnd(): keeps the rest of the current group as the last composition left it. */
    public void V() {
        Frame f = top();
        Group g = f.group;
        for (int i = 0; i < f.old.size(); i++) {
            if (!f.used[i]) {
                f.used[i] = true;
                g.children.add(f.old.get(i));
            }
        }
        f.slot = g.slots.size();
        f.keyIndex = g.keys.size();
    }

    // ---- remember and changed ----

    /** rememberedValue(): the next remember slot of the group, Empty when it is new. */
    public Object P() {
        Frame f = top();
        ArrayList<Object> slots = f.group.slots;
        if (f.slot == slots.size()) {
            slots.add(j_2.a);
        }
        return slots.get(f.slot++);
    }

    /** updateRememberedValue(value): stores value in the slot rememberedValue() just read. */
    public void j0(Object value) {
        Frame f = top();
        Object old = f.group.slots.set(f.slot - 1, value);
        if (old != value) {
            drop(old);
            if (value instanceof Remembered) {
                toRemember.add((Remembered) value);
            }
        }
    }

    private boolean compare(Object value, boolean identity) {
        Frame f = top();
        ArrayList<Object> keys = f.group.keys;
        int i = f.keyIndex++;
        if (i == keys.size()) {
            keys.add(value);
            return true;
        }
        Object old = keys.set(i, value);
        return identity ? old != value : !Objects.equals(old, value);
    }

    /** changed(Object). */
    public boolean f(Object value) {
        return compare(value, false);
    }

    /** changedInstance(Object). */
    public boolean h(Object value) {
        return compare(value, true);
    }

    /** changed(int). */
    public boolean d(int value) {
        return compare(value, false);
    }

    /** changed(long). */
    public boolean e(long value) {
        return compare(value, false);
    }

    /** changed(boolean). */
    public boolean g(boolean value) {
        return compare(value, false);
    }

    /** getInserting(). */
    public boolean D() {
        return S;
    }

    // ---- locals ----

    /** consume(local). */
    public Object j(runtime.ValueProvider<?> local) {
        return top().locals.get(local);
    }

    /** currentCompositionLocalMap. */
    public h1_2 l() {
        return top().locals;
    }

    /** currentCompositionLocalMap (getter spelling). */
    public r_2 z() {
        return l();
    }

    /** Provides values to the groups composed until the matching endProviders(). */
    public void startProviders(h1_2 locals) {
        start(201);
        top().locals = locals;
    }

    public void endProviders() {
        pop();
    }

    // ---- nodes ----

    /** startReusableNode(): opens the group of a node. */
    public void c0() {
        start(NODE_KEY);
        records.push(new Record(texts.size()));
    }

    /** createNode(factory). */
    public void k(Function0 factory) {
        // The factory runs at once and no applier inserts the node, unlike ComposerImpl, which
        // records the creation and builds the node later, in the apply phase.
        Object node = factory.invoke();
        top().group.node = node;
        records.peek().node = node;
    }

    /** useNode(). */
    public void m0() {
        Object node = top().group.node;
        if (node == null) {
            throw new IllegalStateException("no node to reuse");
        }
        records.peek().node = node;
    }

    /** The node of the innermost open node group, which the Updater setters act on. */
    public Object currentNode() {
        Record r = records.peek();
        return r == null ? null : r.node;
    }

    /** Opens the group of a layout node with its modifier: a new node, or the last composition's; r() closes it. */
    public void openNode(d1.p_2 modifier) {
        c0();
        if (S) {
            k(d2.f_2.b);
        } else {
            m0();
        }
        ((d2.h0_2) currentNode()).modifier = modifier;
    }

    /** A node without children (Text, Spacer, Canvas, an empty Box) with its modifier. */
    public void leaf(d1.p_2 modifier, String text) {
        openNode(modifier);
        if (text != null) {
            text(text);
        }
        r();
    }

    // ---- the slot table as diagnostics read it ----

    /** Source information of the composition; none is kept here. */
    public Object C;

    /** The groups above this composition's (this one has no parent composition). */
    public List<Object> I() {
        return new ArrayList<>();
    }

    /** The slot table as it stands: each group in depth-first order, with its slots. */
    public Table getC() {
        ArrayList<Group> order = new ArrayList<>();
        ArrayList<Integer> parents = new ArrayList<>();
        flatten(root, -1, order, parents);
        int[] groups = new int[order.size() * 5];
        ArrayList<Object> slots = new ArrayList<>();
        Object[] nodes = new Object[order.size()];
        for (int i = 0; i < order.size(); i++) {
            Group g = order.get(i);
            groups[i * 5] = g.key;
            // The second int is a bare 0 or 1, not Compose's packed group info, and the fourth,
            // the group size in Compose's SlotTable, stays 0 here.
            groups[i * 5 + 1] = g.node != null ? 1 : 0;
            groups[i * 5 + 2] = parents.get(i);
            groups[i * 5 + 4] = slots.size();
            nodes[i] = g.node;
            slots.addAll(g.slots);
        }
        return new Table(groups, slots.toArray(), nodes);
    }

    private static void flatten(Group g, int parent, List<Group> order, List<Integer> parents) {
        int index = order.size();
        order.add(g);
        parents.add(parent);
        for (Group child : g.children) {
            flatten(child, index, order, parents);
        }
    }

    /** SlotTable: e is the number of groups, d() opens a reader. */
    public static final class Table {
        public final int e;
        final int[] groups;
        final Object[] slots;
        final Object[] nodes;

        Table(int[] groups, Object[] slots, Object[] nodes) {
            this.e = nodes.length;
            this.groups = groups;
            this.slots = slots;
            this.nodes = nodes;
        }

        public Reader d() {
            return new Reader(this);
        }
    }

    /**
     * SlotReader: b_3 the groups (5 ints each: key, node flag, parent, -, first slot), c the number
     * of groups, e of slots; l/n the node of a group, h a slot of a group, c() closes it.
     */
    public static final class Reader {
        public final int[] b_3;
        public final int c;
        public final int e;
        private final Table table;

        Reader(Table table) {
            this.table = table;
            this.b_3 = table.groups;
            this.c = table.e;
            this.e = table.slots.length;
        }

        public boolean l(int group) {
            return table.nodes[group] != null;
        }

        public Object n(int group) {
            return table.nodes[group];
        }

        public Object h(int group, int slot) {
            return table.slots[b_3[group * 5 + 4] + slot];
        }

        /**
         * Closing does nothing here, unlike Compose's SlotReader, whose close tells the table that
         * the reader is done, so that a writer may open it.
         */
        public void c() {
        }
    }

    // ---- what the screen shows ----

    /** Records a text the screen shows, inside every open node. */
    public void text(String text) {
        texts.add(text);
        Record r = records.peek();
        if (r != null) {
            r.texts.add(text);
        }
    }

    /** Records a text the screen shows that labels nothing (a text field's value). */
    public void shown(String text) {
        texts.add(text);
    }

    /** Opens a record of the texts composed until closeRecord (a button's content). */
    public void openRecord() {
        records.push(new Record(texts.size()));
    }

    /** Closes the innermost record and turns the control elements of modifier into controls. */
    public void closeRecord(d1.p_2 modifier) {
        Record r = records.pop();
        if (modifier != null) {
            for (d1.p_2 element : d1.p_2.elements(modifier)) {
                if (element instanceof d1.p_2.Control) {
                    d1.p_2.Control c = (d1.p_2.Control) element;
                    controls.add(new Control(label(c.label(), r), c.action(), c.enabled(), c.value()));
                }
            }
        }
        Record parent = records.peek();
        if (parent != null) {
            parent.texts.addAll(r.texts);
        }
    }

    private String label(String given, Record r) {
        if (given != null) {
            return given;
        }
        if (!r.texts.isEmpty()) {
            return String.join(" ", r.texts);
        }
        return r.start > 0 ? texts.get(r.start - 1) : "";
    }

    /** Records the action Back runs (BackHandler, a dialog's onDismissRequest). */
    public void back(Function0 action) {
        backActions.add(action);
    }

    /** Schedules an effect to run once this composition has ended (SideEffect). */
    public void sideEffect(kotlin.jvm.functions.Function0<?> effect) {
        sideEffects.add(effect);
    }

    /** Something remembered that must hear when it enters and leaves the composition. */
    public interface Remembered {
        void remembered();

        void forgotten();
    }

    /** The applyCoroutineContext: hands every call on to the effect context. */
    static final class CoroutineContextHolder implements CoroutineContext {
        final CoroutineContext context;

        CoroutineContextHolder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }
    }
}
