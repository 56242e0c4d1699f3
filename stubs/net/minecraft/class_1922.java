// Stand-in for the game's BlockView.
package net.minecraft;

public interface class_1922 {}
