/*
 * Defines the guided tour as ten TourStep values, each a title, a Spanish body text, the
 * InstrumentSection it refers to and the action button's label. TourProgress walks this list by
 * index, so the order here is the order shown and the list's size bounds the tour: ten steps give
 * indices 0 to 9, with index 9 as the last.
 */
package app.midi.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The steps of the guided tour, in order. Its size is the tour's step count; the last step's
 * action labels the button that ends the tour.
 */
public abstract class TourSteps {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws UnsupportedOperationException
     * and steps change only by editing this call. The first and last steps pass null for the
     * section; every step between names one. Body texts such as the 80 % reset and the ±12 dB
     * range are fixed strings, not read from the controls they describe.
     */
    public static final List<TourStep> steps = Arrays.asList(
            new TourStep("Bienvenido a Oby Stage",
                    "Un piano de escenario con mezclador, presets y control MIDI. Te mostramos lo esencial en un minuto.",
                    null, "Siguiente"),
            new TourStep("Indicador MIDI",
                    "Se enciende cada vez que llega una nota o un mando de tu teclado MIDI.",
                    InstrumentSection.MIDI_LIGHT, "Siguiente"),
            new TourStep("Presets",
                    "Guarda la configuraci\u00f3n actual, abre la lista de presets o pasa al anterior y al siguiente con las flechas.",
                    InstrumentSection.PRESETS, "Siguiente"),
            new TourStep("Ajustes",
                    "Octava del piano, mandos MIDI, modo concentraci\u00f3n, instrumentos, biblioteca de muestras y actualizaciones.",
                    InstrumentSection.SETTINGS, "Siguiente"),
            new TourStep("Grand piano",
                    "Enci\u00e9ndelo o ap\u00e1galo y ajusta su volumen con el fader. Dos toques lo devuelven al 80 %.",
                    InstrumentSection.GRAND, "Siguiente"),
            new TourStep("Ecualizador",
                    "Cuatro bandas de \u00b112 dB. Arrastra cada mando hacia arriba o hacia abajo; dos toques lo devuelven a 0 dB.",
                    InstrumentSection.EQ, "Siguiente"),
            new TourStep("Filtro",
                    "Paso bajo de 24 dB por octava: el corte oscurece el sonido y la resonancia realza la frecuencia de corte.",
                    InstrumentSection.FILTER, "Siguiente"),
            new TourStep("Reverb",
                    "A\u00f1ade sala al sonido; la cantidad mezcla la reverberaci\u00f3n con la se\u00f1al directa.",
                    InstrumentSection.REVERB, "Siguiente"),
            new TourStep("Master",
                    "El nivel de salida de todo el instrumento.",
                    InstrumentSection.MASTER, "Siguiente"),
            new TourStep("Listo",
                    "Puedes volver a ver este recorrido desde Ajustes.",
                    null, "Empezar a tocar"));
}
