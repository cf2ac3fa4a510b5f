package app.midi.ui;

/**
 * Holds the arguments of AppScreens.alertDialog so the call can be repeated with a new composer.
 */
public final class AlertDialogUpdate implements e6.e_2 {
   public final String label;

   public final e6.a_2 style;

   public final e6.e_2 leadingContent;

   public final e6.e_2 trailingContent;

   public final x0.e_2 modifier;

   public final int changedFlags;

   public final int defaultFlags;

   public AlertDialogUpdate(
      String label,
      e6.a_2 style,
      e6.e_2 leadingContent,
      e6.e_2 trailingContent,
      x0.e_2 modifier,
      int changedFlags,
      int defaultFlags
   ) {
      this.label = label;
      this.style = style;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object f(Object o, Object o1) {
      n0.e0_2 composer = (n0.e0_2)o;
      // Only changedFlags passes through n0.p_2.B, with its lowest bit set; defaultFlags goes as
      // stored. The second argument is ignored.
      AppScreens.alertDialog(
         this.label,
         this.style,
         this.leadingContent,
         this.trailingContent,
         this.modifier,
         composer,
         n0.p_2.B(this.changedFlags | 1),
         this.defaultFlags
      );
      return p5.n_2.a;
   }
}
