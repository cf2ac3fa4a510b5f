/*
 * Function2 that replays one AppScreens.alertDialog call. The constructor captures every argument
 * except the composer; each invoke takes the composer from its first argument and returns Unit.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of AppScreens.alertDialog so the call can be repeated with a new composer.
 */
public final class AlertDialogUpdate implements Function2 {
   public final String title;

   public final Function0 onDismiss;

   public final Function2 confirmButton;

   public final Function2 dismissButton;

   public final x0.e_2 content;

   /**
    * Stored unchanged. The call sets its lowest bit before n0.p_2.B sees it, so 6 is sent as 7
    * while 7 stays 7.
    */
   public final int changedFlags;

   public final int defaultFlags;

   public AlertDialogUpdate(
      String title,
      Function0 onDismiss,
      Function2 confirmButton,
      Function2 dismissButton,
      x0.e_2 content,
      int changedFlags,
      int defaultFlags
   ) {
      this.title = title;
      this.onDismiss = onDismiss;
      this.confirmButton = confirmButton;
      this.dismissButton = dismissButton;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument must be an n0.e0_2, or the cast throws ClassCastException.
      n0.e0_2 composer = (n0.e0_2)o;
      // Only changedFlags passes through n0.p_2.B, with its lowest bit set; defaultFlags goes as
      // stored. The second argument is ignored.
      AppScreens.alertDialog(
         this.title,
         this.onDismiss,
         this.confirmButton,
         this.dismissButton,
         this.content,
         composer,
         n0.p_2.B(this.changedFlags | 1),
         this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
