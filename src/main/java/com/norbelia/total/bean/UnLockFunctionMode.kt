/*
 * How a guarded feature may be unlocked: by VIP, an ad or points (Default), or by points alone,
 * where even a VIP pays (OnlyIntegral).
 */
package com.norbelia.total.bean

enum class UnLockFunctionMode { Default, OnlyIntegral }
