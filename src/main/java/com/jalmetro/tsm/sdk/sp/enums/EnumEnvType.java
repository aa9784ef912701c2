package com.jalmetro.tsm.sdk.sp.enums;

/**
 * TSM server environment: test (SIT), acceptance (UAT) or production.
 */
public enum EnumEnvType {
    ENV_SIT,
    ENV_UAT,
    ENV_IAN
}
