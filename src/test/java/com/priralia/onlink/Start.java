package com.priralia.onlink;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Entry point of start.sh: runs {@link StartConsole} in Robolectric, which plays the phone. */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartConsole.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
