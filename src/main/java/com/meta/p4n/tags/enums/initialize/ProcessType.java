package com.meta.p4n.tags.enums.initialize;

/**
 * The kinds of process the app runs in: H the host (main) process, X the container's service
 * process (":x"), M the MGS process (":m"), P a game process (":pN"), AUTO the automated-test
 * process, O any other, and A any process at all (for work that runs everywhere).
 */
public enum ProcessType {
    H,
    X,
    M,
    P,
    AUTO,
    O,
    A
}
