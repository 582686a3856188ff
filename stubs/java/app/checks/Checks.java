// Declaration only: stands for Kotlin's Intrinsics that app/enums/EnumEntriesList names; no job reaches it.
package app.checks;

public final class Checks {
    public static void checkParameter(Object value, String name) {
    }
}
