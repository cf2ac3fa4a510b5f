package z4;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for androidx.work.impl.model.WorkSpecDao_Impl: a_3 is its database, i(id) getWorkSpec. */
public final class t_2 {
    /**
     * In this stub, rows live in maps on the database object, locked by its monitor, unlike Room's
     * generated DAO, which runs SQL queries.
     */
    public final WorkDatabase a_3;

    public t_2(WorkDatabase database) {
        this.a_3 = database;
    }

    public final q_2 i(String id) {
        synchronized (a_3) {
            return a_3.workSpecs.get(id);
        }
    }

    public final List<q_2> forName(String name) {
        ArrayList<q_2> specs = new ArrayList<>();
        synchronized (a_3) {
            for (Map.Entry<String, String> entry : a_3.workNames.entrySet()) {
                if (entry.getValue().equals(name)) {
                    specs.add(a_3.workSpecs.get(entry.getKey()));
                }
            }
        }
        return specs;
    }

    public final List<q_2> enqueued() {
        ArrayList<q_2> specs = new ArrayList<>();
        synchronized (a_3) {
            for (q_2 spec : a_3.workSpecs.values()) {
                synchronized (spec) {
                    if (spec.b_3 == q4.b0_2.ENQUEUED) {
                        specs.add(spec);
                    }
                }
            }
        }
        return specs;
    }

    public final void insert(q_2 spec, String name) {
        synchronized (a_3) {
            a_3.workSpecs.put(spec.id, spec);
            a_3.workNames.put(spec.id, name);
        }
    }

    public final void delete(String id) {
        synchronized (a_3) {
            a_3.workSpecs.remove(id);
            a_3.workNames.remove(id);
        }
    }
}
