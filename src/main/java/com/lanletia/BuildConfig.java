package com.lanletia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String FLAVOR = "medpro";
  public static final String APPLICATION_ID = "com.medpro.app";
  public static final String BUILD_TYPE = "release";
  public static final String COMPANY_ID = "medpro";
  public static final String DOMAIN = "http://app-backend.example/";
  public static final int VERSION_CODE = 255;
  public static final String VERSION_NAME = "3.0.3";
}
