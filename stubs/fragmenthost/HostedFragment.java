// Stand-in for the fragment an AndroidX fragment entry holds.
package fragmenthost;

public final class HostedFragment {
    public final String name;

    public HostedFragment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
