/*
 * Immutable description of one tour step: a title, body text, the InstrumentSection it points at
 * and an action label. It provides value-based equals, hashCode and toString over all four fields.
 * The target may be null, and hashCode maps a null target to 0.
 */
package app.midi.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TourStep {
   public final String title;
   public final String body;
   public final InstrumentSection target;
   public final String action;

   		public TourStep(String title, String body, InstrumentSection target, String action) {
       this.title = title;
       this.body = body;
       this.target = target;
       this.action = action;
   }

   		@Override
   public boolean equals(Object other) {
       if (this == other) {
           return true;
       } else if (!(other instanceof TourStep)) {
           return false;
       } else {
           TourStep step = (TourStep)other;
           if (!Intrinsics.areEqual(this.title, step.title)) {
               return false;
           } else if (!Intrinsics.areEqual(this.body, step.body)) {
               return false;
           } else if (this.target != step.target) {
               return false;
           } else if (!Intrinsics.areEqual(this.action, step.action)) {
               return false;
           } else {
               return true;
           }
       }
   }

   @Override
   public int hashCode() {
       // The hash folds title, body, target and action with the usual multiplier 31. Title, body
       // and action must be non-null, or their hashCode calls throw.
       int result = b.b_2.e(this.title.hashCode() * 31, 31, this.body);
       InstrumentSection target = this.target;
       int combined = (result + (target == null ? 0 : target.hashCode())) * 31;
       return this.action.hashCode() + combined;
   }

	@Override
   public String toString() {
       return "TourStep(title=" + this.title + ", body=" + this.body + ", target=" + this.target + ", action=" + this.action + ')';
   }
}
