// Stand-in for a type of the lock-screen container, the host program that loads themes; the
// container is not part of this project. This theme shows no weather, so nothing is used.
package com.fennelin.plugin.theme.container.service.impl;

public class Weather {
}
