package ir.evridex.app;

public final class BuildConfig {
}
