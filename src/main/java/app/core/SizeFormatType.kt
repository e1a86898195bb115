package app.core

interface SizeFormatType : DisplayNamed
