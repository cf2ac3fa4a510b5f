package k0;

/** Stand-in for androidx.compose.material3.ButtonColors; a(...) is copy, Unspecified keeping a slot. */
public final class n_2 {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public n_2(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    public n_2 a(long container, long content, long disabledContainer, long disabledContent) {
        return new n_2(container != k1.r_2.g ? container : containerColor,
                content != k1.r_2.g ? content : contentColor,
                disabledContainer != k1.r_2.g ? disabledContainer : disabledContainerColor,
                disabledContent != k1.r_2.g ? disabledContent : disabledContentColor);
    }
}
