// Stand-in for Play Services' CancellationToken (nothing cancels a detection here).
package n1;

public final class l_2 {
}
