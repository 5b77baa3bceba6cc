/*
 * Converts a value between units in six measurement categories by passing it through one base unit
 * per category. toBase maps the source unit to the base, fromBase maps the base to the target, and
 * convert chains the two. Five categories scale by a fixed factor per unit, while Temperature
 * applies offsets and so writes out both formulas. Units are identified by their display strings,
 * so callers must pass strings from the same category's units list.
 */
package com.prirera.app.data

sealed class ConvertCategory(val label: String) {
    object Length : ConvertCategory("Length") {
        /**
         * Each factor is meters per unit; toBase multiplies and fromBase divides. For example, 5
         * km to mi gives 5 × 1000 = 5000 m, then 5000 / 1609.344 ≈ 3.107 mi.
         */
        private val factors: Map<String, Double> = mapOf(
            "Meter (m)" to 1.0, "Kilometer (km)" to 1_000.0, "Centimeter (cm)" to 0.01,
            "Millimeter (mm)" to 0.001, "Mile (mi)" to 1609.344, "Yard (yd)" to 0.9144,
            "Foot (ft)" to 0.3048, "Inch (in)" to 0.0254, "Nautical mile" to 1852.0, "Light year" to 9.461e15
        )
        /**
         * mapOf keeps insertion order, so units appear in the order the factors are written.
         */
        override val units: List<String> = factors.keys.toList()
        /**
         * An unknown unit string falls back to factor 1.0 and is treated as the base unit rather
         * than failing.
         */
        override fun toBase(value: Double, fromUnit: String): Double = value * (factors[fromUnit] ?: 1.0)
        override fun fromBase(value: Double, toUnit: String): Double = value / (factors[toUnit] ?: 1.0)
    }

    object Weight : ConvertCategory("Weight") {
        /**
         * Factors are kilograms per unit, applied the same way as in Length.
         */
        private val factors: Map<String, Double> = mapOf(
            "Kilogram (kg)" to 1.0, "Gram (g)" to 0.001, "Milligram (mg)" to 1.0e-6,
            "Pound (lb)" to 0.453592, "Ounce (oz)" to 0.0283495, "Tonne (t)" to 1000.0, "Stone (st)" to 6.35029
        )
        override val units: List<String> = factors.keys.toList()
        override fun toBase(value: Double, fromUnit: String): Double = value * (factors[fromUnit] ?: 1.0)
        override fun fromBase(value: Double, toUnit: String): Double = value / (factors[toUnit] ?: 1.0)
    }

    // Base unit is Celsius
    object Temperature : ConvertCategory("Temperature") {
        /**
         * Example: 212 °F becomes (212 − 32) × 5 / 9 = 100 °C, then 100 + 273.15 = 373.15 K. Any
         * unlisted name passes through unchanged as Celsius.
         */
        override val units: List<String> = listOf("Celsius (°C)", "Fahrenheit (°F)", "Kelvin (K)")
        override fun toBase(value: Double, fromUnit: String): Double = when (fromUnit) {
            "Fahrenheit (°F)" -> (value - 32) * 5.0 / 9.0
            "Kelvin (K)" -> value - 273.15
            else -> value
        }
        override fun fromBase(value: Double, toUnit: String): Double = when (toUnit) {
            "Fahrenheit (°F)" -> (value * 9.0 / 5.0) + 32
            "Kelvin (K)" -> value + 273.15
            else -> value
        }
    }

    object Area : ConvertCategory("Area") {
        private val factors: Map<String, Double> = mapOf(
            "Square meter (m²)" to 1.0, "Square kilometer (km²)" to 1_000_000.0,
            "Square centimeter (cm²)" to 0.0001, "Square foot (ft²)" to 0.092903,
            "Square inch (in²)" to 0.00064516, "Square mile (mi²)" to 2.59e6,
            "Acre" to 4046.86, "Hectare (ha)" to 10000.0
        )
        override val units: List<String> = factors.keys.toList()
        override fun toBase(value: Double, fromUnit: String): Double = value * (factors[fromUnit] ?: 1.0)
        override fun fromBase(value: Double, toUnit: String): Double = value / (factors[toUnit] ?: 1.0)
    }

    object Volume : ConvertCategory("Volume") {
        private val factors: Map<String, Double> = mapOf(
            "Liter (L)" to 1.0, "Milliliter (mL)" to 0.001, "Cubic meter (m³)" to 1000.0,
            "Gallon (US)" to 3.78541, "Gallon (UK)" to 4.54609,
            "Fluid ounce (US fl oz)" to 0.0295735, "Cup (US)" to 0.236588,
            "Pint (US)" to 0.473176, "Quart (US)" to 0.946353, "Tablespoon" to 0.0147868,
            "Teaspoon" to 0.00492892
        )
        override val units: List<String> = factors.keys.toList()
        override fun toBase(value: Double, fromUnit: String): Double = value * (factors[fromUnit] ?: 1.0)
        override fun fromBase(value: Double, toUnit: String): Double = value / (factors[toUnit] ?: 1.0)
    }

    object Speed : ConvertCategory("Speed") {
        private val factors: Map<String, Double> = mapOf(
            "m/s" to 1.0, "km/h" to 0.277778, "mph" to 0.44704,
            "knot" to 0.514444, "ft/s" to 0.3048, "Mach" to 343.0
        )
        override val units: List<String> = factors.keys.toList()
        override fun toBase(value: Double, fromUnit: String): Double = value * (factors[fromUnit] ?: 1.0)
        override fun fromBase(value: Double, toUnit: String): Double = value / (factors[toUnit] ?: 1.0)
    }

    abstract fun toBase(value: Double, fromUnit: String): Double
    abstract fun fromBase(value: Double, toUnit: String): Double
    abstract val units: List<String>

    /**
     * Converting a unit to itself returns the input up to floating-point rounding, since the same
     * factor is multiplied and then divided.
     */
    fun convert(value: Double, fromUnit: String, toUnit: String): Double {
        val base = toBase(value, fromUnit)
        return fromBase(base, toUnit)
    }

    companion object {
        /**
         * The order of this list is the order in which the categories are offered.
         */
        val all = listOf(Length, Weight, Temperature, Area, Volume, Speed)
    }
}
