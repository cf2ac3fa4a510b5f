/*
 * Runs one of seven pointer gesture loops, chosen by kind, with payload holding the state that
 * loop needs. Kind 0 waits for gestures on a ContextMenuModifierNode and calls back its
 * tryShowContextMenu. Kind 1 and the default kind build a DragBlock, kind 2 awaits events directly
 * on the input node, and kind 3 runs a press gesture block inside its own coroutine scope. Kind 4
 * waits on a TapState gesture block, and kind 5 detects taps that call a Function0. Each branch
 * returns the coroutine suspension marker while suspended and Unit once it finishes.
 */
package contextmenu;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;
import platform.ViewConfig;

import state.ClickLambda;
import state.DragCallbacks;
import state.DragNode;
import state.GestureState;


import coroutines.CoroutineStarter;

import kotlin.Unit;

import taps.TapDetector;

import work.BiquadDesigner;

import input.GestureDragState;
import input.PressGestureBlock;
import input.PressListener;

import pointer.PointerInputNode;
import pointer.PointerScope;

import async.Continuation;


import gestures.GestureBlock;

import dragging.DragBlock;
import dragging.DragCapture;

import hover.TapState;

import nodes.NodeLookup;

public final class PointerHandler implements PointerInputEventHandler {

	public final int kind;
	public final Object payload;

	public PointerHandler(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(PointerScope p1, Continuation p2) {

		switch (kind) {
			case 0: {
				var node = (ContextMenuModifierNode) payload;
				// Binds tryShowContextMenu on the node as an EventActionFunction of kind 0, which
				// opens the menu at the position it is given.
				EventActionFunction function = new EventActionFunction(1 , node, ContextMenuModifierNode.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 0);

				GestureBlock awaitEachGesture =
								new GestureBlock(function, null, 0);
				Object obj =
						BiquadDesigner.awaitGestures(
								p1,
								awaitEachGesture,
								p2);
				Object unit = Unit.INSTANCE;
				Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				// Together these two steps pass the suspension marker through unchanged and turn
				// any other result into Unit.
				if (obj != suspended) {
					obj = unit;
				}
				return obj == suspended ? obj : unit;
			}
			case 1: {
				var capture = (DragCapture) payload;
				Object object =
						BiquadDesigner.awaitGestures(
								p1, new DragBlock(capture, null), p2);
				if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
					object = Unit.INSTANCE;
				}
				return object;
			}
			case 2: {
				var state =(GestureDragState) payload;
				// Unlike the other kinds, this one casts the scope to PointerInputNode and awaits
				// events on it directly rather than through awaitGestures.
				Object object =
						((PointerInputNode) p1)
								.awaitEvents(
										new GestureBlock(state, null, 1),
										p2);
				if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
					object = Unit.INSTANCE;
				}
				return object;
			}	
			case 3: {
				var listener = (PressListener) payload;
				// Because the block runs inside coroutineScope, any child coroutines it starts
				// complete before this call returns.
				Object withContext =
						CoroutineStarter.coroutineScope(
								new PressGestureBlock(p1, listener, null),
								p2);
				Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				Object unit = Unit.INSTANCE;
				if (withContext != coroutineSingletons) {
					withContext = unit;
				}
				return withContext == coroutineSingletons ? withContext : unit;
			}
			case 4: {
				var state = (TapState) payload;
				Object object =
						BiquadDesigner.awaitGestures(
								p1, new GestureBlock(state, null, 2), p2);
				if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
					object = Unit.INSTANCE;
				}
				return object;
			}	
			case 5: {	
				var node = (Function0) payload;
				Object object =
						TapDetector.detect(
								p1, new ClickLambda(node, 2), p2);
				if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
					object = Unit.INSTANCE;
				}
				return object;
			}				
			default: {	
				var dragNode = (DragNode) payload;
				GestureState side = dragNode.gestureState;
				DragCallbacks context = dragNode.callbacks;
				PointerInputNode inputScope = (PointerInputNode) p1;
				// The view configuration is read from the layout node before the loop starts and
				// reaches DragBlock through a Ref holder.
				ViewConfig viewConfig = NodeLookup.requireLayoutNode(inputScope).viewConfiguration;
				Ref.ObjectRef holder = new Ref.ObjectRef();
				holder.element = viewConfig;
				Object object =
						BiquadDesigner.awaitGestures(
								p1,
								new DragBlock(holder, side, context, null),
								p2);
				if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
					object = Unit.INSTANCE;
				}
				return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
			}
		}
	}
}
