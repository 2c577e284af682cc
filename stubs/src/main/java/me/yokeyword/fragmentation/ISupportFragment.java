// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation): called members only.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
