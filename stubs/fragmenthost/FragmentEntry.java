// Stand-in for AndroidX fragment's internal entry of a hosted fragment (R8 merged its toString).
package fragmenthost;

public interface FragmentEntry {
}
