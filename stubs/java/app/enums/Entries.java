// Declaration only: stands for Kotlin's enums.EnumEntries that app/enums/EnumEntriesList names; no job reaches it.
package app.enums;

public interface Entries {
}
