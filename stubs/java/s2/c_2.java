// Declaration only: stands for datatransport's Priority that app/transport/priority/PriorityMapping names; no job reaches it.
package s2;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
