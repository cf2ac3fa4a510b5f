package app.pack;

/** Estado de un pack en el dispositivo. */
public enum PackState { ACTIVE, INSTALLED, INVALID, MISSING, TRUST_MISSING }
