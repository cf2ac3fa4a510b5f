package icons;

/** Renamed spelling of ComposableLambdaImpl (x0.e_2); every composable lambda is made of this class. */
public class IconGraphic extends x0.e_2 {
    public IconGraphic(int key, Object block) {
        super(key, block);
    }
}
