package com.renrilin.stepward.base.ext

import java.math.BigDecimal
import java.math.RoundingMode

/** At most [digits] decimals, rounded half up, without trailing zeros: 100.0 -> "100", 0.305 -> "0.31". */
fun Double.formatDecimal(digits: Int): String =
    BigDecimal.valueOf(this).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
