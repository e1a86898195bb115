package app.core

interface SizeType : DisplayNamed
