package config;

public class Defaults {
    public static int defaultTimeout = 1000;
}
