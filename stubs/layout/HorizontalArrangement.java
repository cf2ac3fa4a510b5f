package layout;

/** Renamed spelling of Arrangement.Horizontal (t.p_2). */
public interface HorizontalArrangement extends t.p_2 {
}
