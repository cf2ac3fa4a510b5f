/*
 * Dispatches each Function1 call to one StageViewModel operation chosen by the action code fixed
 * at construction, so a single class can back many callbacks. The argument is cast to whatever the
 * chosen branch expects: ControlParam, FocusEvent, Uri, Boolean or Float. Patch edits read the
 * view model's active patch, replace it with a copy that changes one field, push that copy to
 * patchSink and refresh the modified flag against savedPatch. Uri branches import a library tree,
 * export program text and import program text through the context's ContentResolver. Codes outside
 * 0 to 18 report whether a control's mapping is currently active.
 */
package app.engine;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.audio.FocusEvent;
import app.programs.ImportSummary;
import app.library.DocumentTreeSource;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.ui.SliderCurveTransform;
import app.patch.Patch;
import app.dalnobex.ParamController;
import app.tasks.EventRunnable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;

public final class ViewActionHandler implements Function1 {
    /**
     * Branch selector, set once in the constructor and read on every invoke.
     */
    public final int action;
    public final StageViewModel viewModel;

    public ViewActionHandler(StageViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns a getParamValue result for 0 and 18, a Boolean for the default branch, and
        // Unit.INSTANCE otherwise; an argument of the wrong type fails on the cast, and a null
        // Boolean or Float fails on unboxing.
        switch (this.action) {
            // Actions 0 and 18 are identical: both return the view model's current value for the
            // given parameter.
            case 0:
                ControlParam controlParam = (ControlParam) obj;
                return this.viewModel.getParamValue(controlParam);
            case 1:
                FocusEvent focusEvent = (FocusEvent) obj;
                StageViewModel stageViewModel = this.viewModel;
                // The event is not handled inside this call; it is wrapped in EventRunnable action
                // 4 and posted to mainHandler, so the work runs when that handler processes it and
                // this call returns at once.
                stageViewModel.mainHandler.post(new EventRunnable(4, stageViewModel, focusEvent));
                return Unit.INSTANCE;
            case 2:
                Uri uri = (Uri) obj;
                // A null Uri skips the whole library import and still returns Unit.
                if (uri != null) {
                    StageViewModel stageViewModel2 = this.viewModel;
                    Context context = stageViewModel2.context;
                    try {
                        // Only persisted read access to the tree is asked for.
                        context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Throwable th) {
                        // the permission is optional; a failure is ignored
                        ResultKt.createFailure(th);
                    }
                    // The tree Uri is stored under "libraryTree" before the import starts, and
                    // this happens even when taking the permission failed.
                    stageViewModel2.prefs.edit().putString("libraryTree", uri.toString()).apply();
                    ContentResolver contentResolver = context.getContentResolver();
                    // The import reads through a DocumentTreeSource built on the same resolver and
                    // Uri, with the given label.
                    stageViewModel2.startImport(new DocumentTreeSource(contentResolver, uri), "Importando biblioteca");
                }
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StageViewModel stageViewModel3 = this.viewModel;
                // Each mask in these edit branches is 0xFFFF with exactly one bit cleared, and
                // that bit's index equals the position of the new value when the source patch
                // counts as position 0: here 65519 = 0xFFEF clears bit 4, the slot holding
                // booleanValue.
                Patch activePatch = stageViewModel3.getActivePatch();
                // the last argument marks which fields keep the current value
                Patch patch = Patch.copy(activePatch, null, false, 0.0f, booleanValue, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65519);
                // Every patch edit keeps this order: store the copy as active, push it to
                // patchSink, then recompute the modified flag by comparing it with the savedPatch
                // field.
                stageViewModel3.setActivePatch(patch);
                stageViewModel3.patchSink.accept(patch);
                stageViewModel3.setPresetModified(!patch.isSimilarTo(stageViewModel3.savedPatch));
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StageViewModel stageViewModel4 = this.viewModel;
                Patch activePatch2 = stageViewModel4.getActivePatch();
                // 65023 = 0xFDFF clears bit 9, the slot holding booleanValue2.
                Patch patch2 = Patch.copy(activePatch2, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, booleanValue2, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65023);
                stageViewModel4.setActivePatch(patch2);
                stageViewModel4.patchSink.accept(patch2);
                stageViewModel4.setPresetModified(!patch2.isSimilarTo(stageViewModel4.savedPatch));
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                StageViewModel stageViewModel5 = this.viewModel;
                Patch activePatch3 = stageViewModel5.getActivePatch();
                // 61439 = 0xEFFF clears bit 12, the slot holding booleanValue3.
                Patch patch3 = Patch.copy(activePatch3, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, booleanValue3, 0.0f, 0, 0.0f, 61439);
                stageViewModel5.setActivePatch(patch3);
                stageViewModel5.patchSink.accept(patch3);
                stageViewModel5.setPresetModified(!patch3.isSimilarTo(stageViewModel5.savedPatch));
                return Unit.INSTANCE;
            case 6:
                float floatValue = ((Float) obj).floatValue();
                StageViewModel stageViewModel6 = this.viewModel;
                Patch activePatch4 = stageViewModel6.getActivePatch();
                // 57343 = 0xDFFF clears bit 13, the float slot right after bit 12.
                Patch patch4 = Patch.copy(activePatch4, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, floatValue, 0, 0.0f, 57343);
                stageViewModel6.setActivePatch(patch4);
                stageViewModel6.patchSink.accept(patch4);
                stageViewModel6.setPresetModified(!patch4.isSimilarTo(stageViewModel6.savedPatch));
                return Unit.INSTANCE;
            case 7:
                Uri uri2 = (Uri) obj;
                Unit unit = Unit.INSTANCE;
                // A null Uri skips the export.
                if (uri2 != null) {
                    StageViewModel stageViewModel7 = this.viewModel;
                    Object result;
                    try {
                        // openOutputStream may return null; that path writes nothing and yields
                        // false instead of throwing.
                        OutputStream openOutputStream = stageViewModel7.context.getContentResolver().openOutputStream(uri2);
                        Unit written;
                        if (openOutputStream == null) {
                            written = null;
                        } else {
                            try {
                                // The whole export text is built first, then encoded as UTF-8 and
                                // written in a single call.
                                String exportPrograms = stageViewModel7.exportPrograms();
                                Charset charset = Charsets.UTF_8;
                                byte[] bytes = exportPrograms.getBytes(charset);
                                openOutputStream.write(bytes);
                            } catch (Throwable th) {
                                // On a write failure the stream is closed, with any close error
                                // kept as suppressed under the original, and the original is
                                // rethrown to the outer catch, which turns it into a Failure.
                                CloseableKt.closeFinally(openOutputStream, th);
                                throw th;
                            }
                            // Closed on the success path too; an error from this close also
                            // reaches the outer catch.
                            openOutputStream.close();
                            written = unit;
                        }
                        result = Boolean.valueOf(written != null);
                    } catch (Throwable th2) {
                        result = ResultKt.createFailure(th2);
                    }
                    // Opening, writing and closing failures all map to FALSE; TRUE means the
                    // stream opened and was written and closed.
                    Boolean saved = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
                }
                return unit;
            case 8:
                Uri uri3 = (Uri) obj;
                if (uri3 != null) {
                    StageViewModel stageViewModel8 = this.viewModel;
                    Object result2;
                    try {
                        // The whole file is read into memory before importPrograms sees it.
                        InputStream openInputStream = stageViewModel8.context.getContentResolver().openInputStream(uri3);
                        String text;
                        // A null stream is treated as an empty file and is still passed to
                        // importPrograms.
                        if (openInputStream == null) {
                            text = "";
                        } else {
                            try {
                                byte[] bytes2 = ByteStreamsKt.readBytes(openInputStream);
                                Charset charset2 = Charsets.UTF_8;
                                // Decoding as UTF-8 with new String replaces malformed byte
                                // sequences with replacement characters instead of throwing.
                                text = new String(bytes2, charset2);
                            } catch (Throwable th3) {
                                // Same close-then-rethrow handling as the export branch, so the
                                // stream is closed on every path.
                                CloseableKt.closeFinally(openInputStream, th3);
                                throw th3;
                            }
                            openInputStream.close();
                        }
                        // importPrograms runs inside the try, so its exceptions are caught the
                        // same way as read errors.
                        result2 = stageViewModel8.importPrograms(text);
                    } catch (Throwable th4) {
                        result2 = ResultKt.createFailure(th4);
                    }
                    // Read and parse failures never escape. They become an ImportSummary with zero
                    // counts and the exception message, or a fixed message when the exception has
                    // none.
                    Throwable failure = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;
                    if (failure != null) {
                        String message = failure.getMessage();
                        if (message == null) {
                            message = "no se pudo leer el archivo";
                        }
                        List list = CollectionsKt.listOf(message);
                        // For example, a failure with message "bad header" yields ImportSummary(0,
                        // 0, 0, ["bad header"]).
                        result2 = new ImportSummary(0, 0, 0, list);
                    }
                    // On success result2 already holds importPrograms' return value, so this cast
                    // expects it to be an ImportSummary.
                    ImportSummary parsedDocument = (ImportSummary) result2;
                }
                return Unit.INSTANCE;
            case 9:
                float floatValue2 = ((Float) obj).floatValue();
                // Unlike the other float edits, this branch builds a SliderCurveTransform from the
                // value and leaves the patch update to applyPatchTransform.
                SliderCurveTransform sliderCurveTransform = new SliderCurveTransform(floatValue2);
                this.viewModel.applyPatchTransform(sliderCurveTransform);
                return Unit.INSTANCE;
            case 10:
                float floatValue3 = ((Float) obj).floatValue();
                StageViewModel stageViewModel9 = this.viewModel;
                Patch activePatch5 = stageViewModel9.getActivePatch();
                // 63487 = 0xF7FF clears bit 11, the float slot just before booleanValue3's slot.
                Patch patch5 = Patch.copy(activePatch5, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, floatValue3, false, 0.0f, 0, 0.0f, 63487);
                stageViewModel9.setActivePatch(patch5);
                stageViewModel9.patchSink.accept(patch5);
                stageViewModel9.setPresetModified(!patch5.isSimilarTo(stageViewModel9.savedPatch));
                return Unit.INSTANCE;
            case 11:
                float floatValue4 = ((Float) obj).floatValue();
                StageViewModel stageViewModel10 = this.viewModel;
                Patch activePatch6 = stageViewModel10.getActivePatch();
                // 65527 = 0xFFF7 clears bit 3, the first float slot.
                Patch patch6 = Patch.copy(activePatch6, null, false, floatValue4, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65527);
                stageViewModel10.setActivePatch(patch6);
                stageViewModel10.patchSink.accept(patch6);
                stageViewModel10.setPresetModified(!patch6.isSimilarTo(stageViewModel10.savedPatch));
                return Unit.INSTANCE;
            case 12:
                float floatValue5 = ((Float) obj).floatValue();
                StageViewModel stageViewModel11 = this.viewModel;
                Patch activePatch7 = stageViewModel11.getActivePatch();
                // 65503 = 0xFFDF clears bit 5.
                Patch patch7 = Patch.copy(activePatch7, null, false, 0.0f, false, floatValue5, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65503);
                stageViewModel11.setActivePatch(patch7);
                stageViewModel11.patchSink.accept(patch7);
                stageViewModel11.setPresetModified(!patch7.isSimilarTo(stageViewModel11.savedPatch));
                return Unit.INSTANCE;
            case 13:
                float floatValue6 = ((Float) obj).floatValue();
                StageViewModel stageViewModel12 = this.viewModel;
                Patch activePatch8 = stageViewModel12.getActivePatch();
                // 65471 = 0xFFBF clears bit 6.
                Patch patch8 = Patch.copy(activePatch8, null, false, 0.0f, false, 0.0f, floatValue6, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65471);
                stageViewModel12.setActivePatch(patch8);
                stageViewModel12.patchSink.accept(patch8);
                stageViewModel12.setPresetModified(!patch8.isSimilarTo(stageViewModel12.savedPatch));
                return Unit.INSTANCE;
            case 14:
                float floatValue7 = ((Float) obj).floatValue();
                StageViewModel stageViewModel13 = this.viewModel;
                Patch activePatch9 = stageViewModel13.getActivePatch();
                // 65407 = 0xFF7F clears bit 7.
                Patch patch9 = Patch.copy(activePatch9, null, false, 0.0f, false, 0.0f, 0.0f, floatValue7, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65407);
                stageViewModel13.setActivePatch(patch9);
                stageViewModel13.patchSink.accept(patch9);
                stageViewModel13.setPresetModified(!patch9.isSimilarTo(stageViewModel13.savedPatch));
                return Unit.INSTANCE;
            case 15:
                float floatValue8 = ((Float) obj).floatValue();
                StageViewModel stageViewModel14 = this.viewModel;
                Patch activePatch10 = stageViewModel14.getActivePatch();
                // 65279 = 0xFEFF clears bit 8.
                Patch patch10 = Patch.copy(activePatch10, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, floatValue8, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65279);
                stageViewModel14.setActivePatch(patch10);
                stageViewModel14.patchSink.accept(patch10);
                stageViewModel14.setPresetModified(!patch10.isSimilarTo(stageViewModel14.savedPatch));
                return Unit.INSTANCE;
            case 16:
                float floatValue9 = ((Float) obj).floatValue();
                StageViewModel stageViewModel15 = this.viewModel;
                Patch activePatch11 = stageViewModel15.getActivePatch();
                // 32767 = 0x7FFF clears bit 15, the last value slot, after the int slot.
                Patch patch11 = Patch.copy(activePatch11, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, floatValue9, 32767);
                stageViewModel15.setActivePatch(patch11);
                stageViewModel15.patchSink.accept(patch11);
                stageViewModel15.setPresetModified(!patch11.isSimilarTo(stageViewModel15.savedPatch));
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                StageViewModel stageViewModel16 = this.viewModel;
                Patch activePatch12 = stageViewModel16.getActivePatch();
                // 65531 = 0xFFFB clears bit 2, the first boolean slot.
                Patch patch12 = Patch.copy(activePatch12, null, booleanValue4, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0, 0.0f, 65531);
                stageViewModel16.setActivePatch(patch12);
                stageViewModel16.patchSink.accept(patch12);
                stageViewModel16.setPresetModified(!patch12.isSimilarTo(stageViewModel16.savedPatch));
                return Unit.INSTANCE;
            case 18:
                ControlParam controlParam2 = (ControlParam) obj;
                return this.viewModel.getParamValue(controlParam2);
            // Every code not matched above lands here, including negative values and values above
            // 18.
            default:
                ControlParam controlParam3 = (ControlParam) obj;
                StageViewModel stageViewModel17 = this.viewModel;
                ParamController paramController = stageViewModel17.midiSession;
                // findEntry returning null gives false without touching activeIds.
                Mapping mapping = paramController.findEntry(controlParam3);
                // Active means the mapping's control key, from packedKey and boxed to Long, is
                // present in activeIds; activeIds is cast to HashSet, so it must hold that type.
                return Boolean.valueOf(mapping != null ? ((HashSet) paramController.activeIds).contains(Long.valueOf(mapping.control.packedKey())) : false);
        }
    }
}
