package app.catalog;

/** Estado de un instrumento del catálogo en este dispositivo; el orden lo fijan los switch del código. */
public enum InstallState { ACTIVE, INSTALLED, DOWNLOADING, NOT_INSTALLED, UPDATE_AVAILABLE, INCOMPATIBLE, FAILED }
