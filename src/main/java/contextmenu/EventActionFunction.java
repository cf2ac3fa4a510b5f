/*
 * Runs one of five one-argument actions, chosen by kind, each working on the receiver of the bound
 * reference. Kind 0 opens a context menu at a packed content position, kind 1 registers a
 * listener, kind 2 reacts to hover starting or stopping, and kind 3 forwards a Throwable to a
 * FailureSink. Kinds 0 to 3 return Unit. Any other kind handles a hardware key event for a text
 * input and returns whether the event was consumed. That path either commits a typed character,
 * including dead-key accents, or runs a mapped key command, then reports any change through
 * onValueChange.
 */
package contextmenu;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import common.CollectionUtils;

import handlers.CommandAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import runtime.BoundReference;
import kotlin.jvm.internal.Intrinsics;

import state.PreparedSelection;
import state.SelectionCache;


import geometry.FlagUtils;

import slots.SlotMap;

import hover.HoverNode;
import hover.InteractionEmitter;

import interaction.Interaction;

import keys.KeyEventWrapper;
import keys.KeyEvents;

import menu.MenuLocals;
import menu.MenuProvider;

import nodes.NodeLookup;

import registry.ListenerRegistry;

import textlayout.TextConstants;

import coroutines.CoroutineStarter;
import coroutines.FailureSink;

import kotlin.Unit;

import editing.CommitText;
import editing.Settings;

import input.DeadKeyCombiner;
import input.KeyCommand;
import input.KeyInputHandler;
import input.UndoTracker;

public final class EventActionFunction extends BoundReference implements Function1 {

	public final int kind;
	
	public EventActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
		super(arity, receiver, owner, name, signature, flags, extraFlags);
		this.kind = kind;
	}

	@Override
	public final Object dispatch(Object p1) {
		switch (kind) {
				case 0: {
					long contentPos= ((FlagUtils)p1).packed;
					var node = (ContextMenuModifierNode) receiver;
					// The menu opens only when a MenuProvider is found in the node's locals;
					// without one this call does nothing.
					MenuProvider anchor = (MenuProvider) NodeLookup.currentValueOf(node, MenuLocals.PROVIDER);
					if (anchor != null) {
						ContextMenuPositionProvider positionProvider = new ContextMenuPositionProvider(node, contentPos);
						// The menu work is launched as a coroutine on the node's scope rather than
						// run inline, so dispatch returns at once.
						CoroutineStarter.launch(node.getCoroutineScope(), null, null, new SortKey(node, contentPos, anchor, positionProvider, null), 3);
					}
					return Unit.INSTANCE;
				}
				case 1: {
					Function1 listener = (Function1)p1;
					((ListenerRegistry) receiver).listeners.register(listener);
					return Unit.INSTANCE;
				}
				case 2: {
					// When the flag is false, an InteractionEmitter is launched in mode 0 for each
					// pending interaction and in mode 1 for the hover interaction, and then both
					// are cleared.
					boolean it = (Boolean) p1;
					HoverNode node = (HoverNode) receiver;
					SlotMap childHoverJobs = node.pendingInteractions;
					if (it) {
						node.activate();
					} else {
						// Emitters are launched only when the node has an interaction source. The
						// pending map and the hover interaction are cleared in either case.
						if (node.interactionSource != null) {
							Object[] values = childHoverJobs.values;
							long[] metadata = childHoverJobs.metadata;
							// Each metadata long holds eight control bytes, one per slot. The loop
							// reads words 0 through length, which is every word but the last, and
							// it skips the scan entirely when metadata has fewer than two words.
							int length = metadata.length - 2;
							// Walk the metadata words and visit every occupied slot
							if (length >= 0) {
								int i = 0;
								while (true) {
									long word = metadata[i];
									// The constant keeps the top bit of each byte. A word is
									// skipped only when every one of its bytes has the top bit set
									// and the lowest bit clear. For example, a word made of 0x80
									// bytes is skipped, while any 0x05 byte makes it scanned.
									if ((~(word << 7) & word & (-9187201950435737472L))
											!= (-9187201950435737472L)) {
										// For example, when i < length, i - length is negative, so
										// ~(i - length) >>> 31 is 0 and all 8 slots are read. When
										// i == length, it is ~0 >>> 31 = 1, so only 7 slots are
										// read and the scan stops after this word.
										int slotCount = 8 - (~(i - length) >>> 31);
										for (int i2 = 0; i2 < slotCount; i2++) {
											// A byte below 128, with its top bit clear, counts as
											// a used slot. Its value sits at index i * 8 + i2 in
											// values.
											if ((255L & word) < 128) {
												int i3 = (i << 3) + i2;
												Interaction interaction = (Interaction) values[i3];
												CoroutineStarter.launch(
														node.getCoroutineScope(), null, null, new InteractionEmitter(node, interaction, null, 0), 3);
											}
											word >>= 8;
										}
										if (slotCount != 8) break;
									}
									if (i == length) break;
									i++;
								}
							}
							Interaction hover = node.hoverInteraction;
							if (hover != null) {
								CoroutineStarter.launch(
										node.getCoroutineScope(), null, null, new InteractionEmitter(node, hover, null, 1), 3);
							}
						}
						childHoverJobs.clear();
						node.hoverInteraction = null;
					}
					return Unit.INSTANCE;
				}
				case 3:
					Throwable it = (Throwable)p1;
					FailureSink component = (FailureSink) receiver;
					component.onFailure(it);
					return Unit.INSTANCE;
				default: {
					// Only a key-down event, action 0, whose Unicode character is not a control
					// character can become typed text. Every other event is tried against the key
					// mapping.
					KeyEvent keyEvent = ((KeyEventWrapper) p1).nativeEvent;
					KeyInputHandler keyInput = (KeyInputHandler) receiver;
					SelectionCache session = keyInput.selectionCache;
					boolean editable = keyInput.editable;
					int action = keyEvent.getAction();
					boolean handled = true;
					CommitText replacement;
					if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
						DeadKeyCombiner combiner = keyInput.deadKeys;
						int codePoint = keyEvent.getUnicodeChar();
						Integer ch;
						// The high bit marks a dead key that combines with the next character
						if ((Integer.MIN_VALUE & codePoint) != 0) {
							// Masking removes the flag and stores the accent for the next key.
							// This key itself inserts nothing, so replacement stays null.
							combiner.pendingDeadKey = codePoint & Integer.MAX_VALUE;
							ch = null;
						} else {
							Integer deadKey = combiner.pendingDeadKey;
							if (deadKey != null) {
								combiner.pendingDeadKey = null;
								// If the accent and this character have no combined form,
								// getDeadChar returns 0. The plain code point is then inserted and
								// the accent is dropped.
								int deadChar = KeyCharacterMap.getDeadChar(deadKey, codePoint);
								Integer num =
										deadChar == 0 ? null : Integer.valueOf(deadChar);
								ch = Integer.valueOf(
										num != null ? num.intValue() : codePoint);
							} else {
								ch = Integer.valueOf(codePoint);
							}
						}
						if (ch != null) {
							// appendCodePoint writes supplementary characters as a surrogate pair,
							// so the string may hold two chars.
							String codePointString =
									new StringBuilder()
											.appendCodePoint(ch.intValue())
											.toString();
							replacement = new CommitText(codePointString, 1);
						} else {
							replacement = null;
						}
					} else {
						replacement = null;
					}
					if (replacement != null) {
						// Typed text is applied only when the input is editable, and applying it
						// resets session.cachedX. For a read-only input the event is reported as
						// not consumed.
						if (editable) {
							keyInput.apply(CollectionUtils.listOf(replacement));
							session.cachedX = null;
						} else {
							handled = false;
						}
					} else if (KeyEvents.type(keyEvent) == 2) {
						KeyCommand keyCommand = keyInput.keyMapping.map(keyEvent);
						if (keyCommand != null && (!keyCommand.editsText || editable)) {
							// consumed starts as true and is handed to CommandAction. Its value
							// after the action runs is what this method returns.
							Ref.BooleanRef consumed = new Ref.BooleanRef();
							consumed.element = true;
							CommandAction commandAction = new CommandAction(keyCommand, keyInput, consumed, 9);
							Settings oldValue = keyInput.value;
							// The command runs on a PreparedSelection built from the current
							// value, so its text and selection can be compared with oldValue
							// afterwards.
							PreparedSelection value = new PreparedSelection(oldValue, keyInput.offsetMapping, keyInput.state.layoutResult(), session);
							commandAction.dispatch(value);
							// onValueChange fires only when the selection or the text changed. It
							// receives a copy of oldValue with the new text and selection.
							if (!TextConstants.rangeEquals(value.selection, oldValue.selection)
								|| !Intrinsics.areEqual(value.text, oldValue.text)) {
								Function1 dispatch = keyInput.onValueChange;
								long selection = value.selection;
								dispatch.invoke(Settings.copy(oldValue, value.text, selection, 4));
							}

							UndoTracker undoTracker = keyInput.undoManager;
							// The tracker's next snapshot is forced after any mapped command,
							// whether or not the value changed.
							if (undoTracker != null) {
								undoTracker.forceNextSnapshot = true;
							}
							handled = consumed.element;
						} else {
							handled = false;
						}
					} else {
						handled = false;
					}
					return handled;
				}
		}
	}
}
