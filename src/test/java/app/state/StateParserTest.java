package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.library.LibraryState;
import app.library.VerifyResult;

import org.junit.Test;

public class StateParserTest {
    @Test
    public void readsBackWhatTheStateWrites() {
        LibraryState state = new LibraryState(VerifyResult.PARCIAL, 55, 40, 39, 15, 1, 1765760L, 1700000000000L,
                1700000001000L, "content://tree/lib\nsegunda");
        LibraryState read = StateParser.parse(state.serialize());
        assertEquals(new LibraryState(VerifyResult.PARCIAL, 55, 40, 39, 15, 1, 1765760L, 1700000000000L,
                1700000001000L, "content://tree/lib segunda"), read);
        assertEquals(new LibraryState(), StateParser.parse(new LibraryState().serialize()));
    }

    @Test
    public void refusesABrokenStateText() {
        String good = new LibraryState().serialize();
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.replace("version=1", "version=2")));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.replace("version=1\n", "")));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.replace("status=NO_INSTALADA", "status=ROTA")));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.replace("bytes=0", "bytes=diez")));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.replace("expected=0\n", "")));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse(good.substring(0, good.length() / 2)));
        assertThrows(IllegalArgumentException.class, () -> StateParser.parse("\u0000\u0001 basura"));
    }
}
